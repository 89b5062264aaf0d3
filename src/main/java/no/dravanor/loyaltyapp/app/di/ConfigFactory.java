/*
 * Connects the Dagger graph to ArticlesConfigBuilder. It keeps one Provider per argument of
 * provideConfig, and when get() runs it resolves all eight and forwards them in the same order.
 * The resulting Config carries the articles component's HTTP client, session, token refresh,
 * post-logout hook, navigators and analytics. Nothing is resolved at construction time, so only
 * get() touches the dependencies.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import okhttp3.OkHttpClient;

/**
 * Supplies the articles component's Config.
 */
public final class ConfigFactory implements Factory<Config> {
    /**
     * ArticlesConfigBuilder has no fields, so this one instance can serve every call without
     * carrying anything over between them.
     */
    private final ArticlesConfigBuilder module;
    private final Provider<DmpTracker> trackerProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<NavigationHostFactory> navigationHostFactoryProvider;
    /**
     * This field and the next hold providers of the same type. get() passes this one into the
     * login-navigator slot and the next into the guest-state slot. Swapping them would still
     * compile but mix up the two flows.
     */
    private final Provider<AuthCallbackProvider> authenticationNavigatorFactoryProvider;
    private final Provider<AuthCallbackProvider> guestStateNavigatorFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Refreshable> postLogoutOperationProvider;
    private final Provider<Authenticator> refreshTokenDelegateProvider;

    public ConfigFactory(ArticlesConfigBuilder module, Provider<DmpTracker> trackerProvider, Provider<SessionManager> sessionManagerProvider, Provider<NavigationHostFactory> navigationHostFactoryProvider, Provider<AuthCallbackProvider> authenticationNavigatorFactoryProvider, Provider<AuthCallbackProvider> guestStateNavigatorFactoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Refreshable> postLogoutOperationProvider, Provider<Authenticator> refreshTokenDelegateProvider) {
        // Each assert checks its argument only when assertions are enabled. Otherwise a null
        // provider is kept and fails with a NullPointerException when get() first calls it.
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
        assert guestStateNavigatorFactoryProvider != null;
        this.guestStateNavigatorFactoryProvider = guestStateNavigatorFactoryProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert postLogoutOperationProvider != null;
        this.postLogoutOperationProvider = postLogoutOperationProvider;
        assert refreshTokenDelegateProvider != null;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
    }

    /**
     * Static entry point equivalent to the constructor. It returns the Factory interface type, so
     * callers depend only on get().
     */
    public static Factory<Config> create(ArticlesConfigBuilder module, Provider<DmpTracker> trackerProvider, Provider<SessionManager> sessionManagerProvider, Provider<NavigationHostFactory> navigationHostFactoryProvider, Provider<AuthCallbackProvider> authenticationNavigatorFactoryProvider, Provider<AuthCallbackProvider> guestStateNavigatorFactoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Refreshable> postLogoutOperationProvider, Provider<Authenticator> refreshTokenDelegateProvider) {
        return new ConfigFactory(module, trackerProvider, sessionManagerProvider, navigationHostFactoryProvider, authenticationNavigatorFactoryProvider, guestStateNavigatorFactoryProvider, okHttpClientProvider, postLogoutOperationProvider, refreshTokenDelegateProvider);
    }

    @Override
    public Config get() {
        // Arguments are evaluated left to right, so the tracker is resolved first and the
        // refresh-token delegate last. If any provider throws, the later ones are never asked. The
        // module's result is then checked for null, which turns a null Config into a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideConfig(this.trackerProvider.get(), this.sessionManagerProvider.get(), this.navigationHostFactoryProvider.get(), this.authenticationNavigatorFactoryProvider.get(), this.guestStateNavigatorFactoryProvider.get(), this.okHttpClientProvider.get(), this.postLogoutOperationProvider.get(), this.refreshTokenDelegateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
