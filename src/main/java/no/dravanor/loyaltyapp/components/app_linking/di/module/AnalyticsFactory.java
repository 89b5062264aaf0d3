/*
 * Supplies AnalyticsCore by taking the AppLinking from appProvider and passing it to
 * AppLinkingModule.provideAnalytics, which returns app.analytics(). A null result makes get throw
 * a NullPointerException with the given message rather than return null.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.module;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsCore;
import no.dravanor.loyaltyapp.components.app_linking.AppLinking;

public final class AnalyticsFactory implements dagger.internal.Factory<AnalyticsCore> {
    private final AppLinkingModule module;
    private final javax.inject.Provider<AppLinking> appProvider;

    public AnalyticsFactory(AppLinkingModule module, javax.inject.Provider<AppLinking> appProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument surfaces
        // as a NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    public static dagger.internal.Factory<AnalyticsCore> create(AppLinkingModule module, javax.inject.Provider<AppLinking> appProvider) {
        return new AnalyticsFactory(module, appProvider);
    }

    /**
     * Calls appProvider.get() on every get; this factory keeps no result.
     */
    public AnalyticsCore get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideAnalytics(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
