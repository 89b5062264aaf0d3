package no.dravanor.loyaltyapp.components.app_linking.di.module;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsCore;
import no.dravanor.loyaltyapp.components.app_linking.AppLinking;

/**
 * Factory for the AnalyticsCore binding, backed by AppLinkingModule.provideAnalytics.
 */
public final class AnalyticsFactory implements dagger.internal.b_2 {
    private final AppLinkingModule module;
    private final javax.a.a_2<AppLinking> appProvider;

    /**
     * Both arguments are asserted non-null; the checks run only when assertions are enabled.
     */
    public AnalyticsFactory(AppLinkingModule module, javax.a.a_2<AppLinking> appProvider) {
        assert module != null;
        this.module = module;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    public static dagger.internal.b_2<AnalyticsCore> create(AppLinkingModule module, javax.a.a_2<AppLinking> appProvider) {
        return new AnalyticsFactory(module, appProvider);
    }

    @Override
    public Object a() {
        return get();
    }

    /**
     * Calls appProvider.a() on every get; this factory keeps no result.
     */
    public AnalyticsCore get() {
        return dagger.internal.c.a(module.provideAnalytics(appProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
