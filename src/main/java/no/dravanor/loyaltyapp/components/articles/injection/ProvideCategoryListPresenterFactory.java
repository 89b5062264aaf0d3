/*
 * Builds a CategoriesPagerAdapter on demand through CategoriesModule.createCategoryListPresenter.
 * Its inputs are a Config, a SessionManager, a support FragmentManager and an ArticleUrlLoader,
 * each from its own provider. Only one Config value reaches the adapter: the flag for showing
 * single articles in categories. The other three inputs are passed through unchanged. Each get()
 * queries every provider again and builds a new adapter, so nothing is shared between calls by
 * this factory.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.article.ArticleUrlLoader;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesPagerAdapter;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public final class ProvideCategoryListPresenterFactory implements Factory<CategoriesPagerAdapter> {
    private final CategoriesModule module;
    private final Provider<Config> configProvider;
    private final Provider<SessionManager> identityProvider;
    private final Provider<FragmentManager> fragmentManagerProvider;
    private final Provider<ArticleUrlLoader> articleManagerProvider;
    private static final boolean assertionsOff;

    static {
        // Fixed at true, so none of the five null guards in the constructor throw; null arguments
        // are stored and fail only when provideCategoryListPresenter dereferences them.
        assertionsOff = true;
    }

    /**
     * identityProvider supplies the SessionManager and articleManagerProvider supplies the
     * ArticleUrlLoader, matching the order of the module method's parameters.
     */
    public ProvideCategoryListPresenterFactory(CategoriesModule module, Provider<Config> configProvider, Provider<SessionManager> identityProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<ArticleUrlLoader> articleManagerProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && configProvider == null) {
                throw new AssertionError();
            } else {
                this.configProvider = configProvider;
                if (!assertionsOff && identityProvider == null) {
                    throw new AssertionError();
                } else {
                    this.identityProvider = identityProvider;
                    if (!assertionsOff && fragmentManagerProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.fragmentManagerProvider = fragmentManagerProvider;
                        if (!assertionsOff && articleManagerProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.articleManagerProvider = articleManagerProvider;
                        }
                    }
                }
            }
        }
    }

    @Override
    public CategoriesPagerAdapter get() {
        return this.provideCategoryListPresenter();
    }

    public static Factory<CategoriesPagerAdapter> create(CategoriesModule module, Provider<Config> configProvider, Provider<SessionManager> identityProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<ArticleUrlLoader> articleManagerProvider) {
        return new ProvideCategoryListPresenterFactory(module, configProvider, identityProvider, fragmentManagerProvider, articleManagerProvider);
    }

    public CategoriesPagerAdapter provideCategoryListPresenter() {
        // The providers are asked in argument order: config, session, fragment manager, article
        // loader. A null adapter from the module raises NullPointerException with the fixed
        // message.
        return Preconditions.checkNotNull(this.module.createCategoryListPresenter(this.configProvider.get(), this.identityProvider.get(), this.fragmentManagerProvider.get(), this.articleManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
