/*
 * Supplies CouponsConfig to the Dagger graph by delegating to
 * CouponConfigBuilder.provideCouponsConfig. The five providers it holds match that method's
 * parameters one for one and are resolved only inside get().
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import okhttp3.OkHttpClient;

/**
 * Supplies the coupons component's CouponsConfig.
 */
public final class CouponsFactory implements Factory<CouponsConfig> {
    private final CouponConfigBuilder module;
    private final Provider<DmpTracker> trackerProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<NavigationHostFactory> navigationHostFactoryProvider;
    /**
     * Only one AuthCallbackProvider reaches the coupons config, the login navigator. Unlike the
     * articles config, it takes no guest-state variant.
     */
    private final Provider<AuthCallbackProvider> authenticationNavigatorFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public CouponsFactory(CouponConfigBuilder module, Provider<DmpTracker> trackerProvider, Provider<SessionManager> sessionManagerProvider, Provider<NavigationHostFactory> navigationHostFactoryProvider, Provider<AuthCallbackProvider> authenticationNavigatorFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
        // The asserts check only when assertions are enabled. Otherwise a null provider is stored
        // and surfaces as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert navigationHostFactoryProvider != null;
        this.navigationHostFactoryProvider = navigationHostFactoryProvider;
        assert authenticationNavigatorFactoryProvider != null;
        this.authenticationNavigatorFactoryProvider = authenticationNavigatorFactoryProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * Factory method that mirrors the constructor and returns the Factory interface type.
     */
    public static Factory<CouponsConfig> create(CouponConfigBuilder module, Provider<DmpTracker> trackerProvider, Provider<SessionManager> sessionManagerProvider, Provider<NavigationHostFactory> navigationHostFactoryProvider, Provider<AuthCallbackProvider> authenticationNavigatorFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new CouponsFactory(module, trackerProvider, sessionManagerProvider, navigationHostFactoryProvider, authenticationNavigatorFactoryProvider, okHttpClientProvider);
    }

    @Override
    public CouponsConfig get() {
        // Each call resolves the tracker, session manager, navigation host factory, login
        // navigator and HTTP client in that order, then calls the builder afresh. A null result
        // throws a NullPointerException with this message instead of reaching an injection site.
        return Preconditions.checkNotNull(this.module.provideCouponsConfig(this.trackerProvider.get(), this.sessionManagerProvider.get(), this.navigationHostFactoryProvider.get(), this.authenticationNavigatorFactoryProvider.get(), this.okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
