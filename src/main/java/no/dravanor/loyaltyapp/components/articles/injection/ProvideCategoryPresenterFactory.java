/*
 * Supplies the category screen presenter through CategoriesModule.createCategoryPresenter, with a
 * CategoriesRequest, SessionManager, Config and Analytics taken from four providers. The declared
 * type is CategoriesPresenter, but the module returns a FilteredCategoriesPresenter whenever its
 * filterTag is non-null, so callers may receive either kind. Each get() queries the providers
 * again and builds a new presenter.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.Analytics;
import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public final class ProvideCategoryPresenterFactory implements Factory<CategoriesPresenter> {
    private final CategoriesModule module;
    private final Provider<CategoriesRequest> categoryRepositoryProvider;
    private final Provider<SessionManager> identityProvider;
    private final Provider<Config> configProvider;
    private final Provider<Analytics> analyticsProvider;
    private static final boolean assertionsOff;

    static {
        // Fixed at true, so a null module or provider passes every constructor guard and fails
        // only in provideCategoryPresenter.
        assertionsOff = true;
    }

    /**
     * categoryRepositoryProvider supplies the CategoriesRequest and identityProvider the
     * SessionManager, matching the module method's parameter order.
     */
    public ProvideCategoryPresenterFactory(CategoriesModule module, Provider<CategoriesRequest> categoryRepositoryProvider, Provider<SessionManager> identityProvider, Provider<Config> configProvider, Provider<Analytics> analyticsProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && categoryRepositoryProvider == null) {
                throw new AssertionError();
            } else {
                this.categoryRepositoryProvider = categoryRepositoryProvider;
                if (!assertionsOff && identityProvider == null) {
                    throw new AssertionError();
                } else {
                    this.identityProvider = identityProvider;
                    if (!assertionsOff && configProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.configProvider = configProvider;
                        if (!assertionsOff && analyticsProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.analyticsProvider = analyticsProvider;
                        }
                    }
                }
            }
        }
    }

    @Override
    public CategoriesPresenter get() {
        return this.provideCategoryPresenter();
    }

    public static Factory<CategoriesPresenter> create(CategoriesModule module, Provider<CategoriesRequest> categoryRepositoryProvider, Provider<SessionManager> identityProvider, Provider<Config> configProvider, Provider<Analytics> analyticsProvider) {
        return new ProvideCategoryPresenterFactory(module, categoryRepositoryProvider, identityProvider, configProvider, analyticsProvider);
    }

    public CategoriesPresenter provideCategoryPresenter() {
        // Providers are queried in argument order: request, session, config, analytics. Config is
        // read by the module for its refresh-token delegate and post-logout operation. A null
        // presenter makes checkNotNull throw NullPointerException.
        return Preconditions.checkNotNull(this.module.createCategoryPresenter(this.categoryRepositoryProvider.get(), this.identityProvider.get(), this.configProvider.get(), this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
