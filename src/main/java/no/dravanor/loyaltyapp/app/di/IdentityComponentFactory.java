/*
 * Builds the identity component's LoginConfig by resolving nine providers and passing them, in
 * order, to AppModule.provideLoginConfig. Together they bring analytics, the post-authentication
 * and post-logout operations, navigation, the guest-state navigator, phone-number parsing, the
 * HTTP client, the token-refresh Authenticator and the user agent. The Refreshable, OkHttpClient
 * and Authenticator types also feed ConfigFactory, and the parser and user-agent types also feed
 * AuthenticatorFactory. Changes to those bindings therefore reach several components.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.app.oauth.UserAgentProvider;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.identity.IdentityListener;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;
import okhttp3.OkHttpClient;

/**
 * Supplies the identity component's LoginConfig.
 */
public final class IdentityComponentFactory implements Factory<LoginConfig> {
    private final AppModule module;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<IdentityListener> postAuthenticationOperationProvider;
    private final Provider<Refreshable> postLogoutOperationProvider;
    private final Provider<NavigationHostFactory> navigationHostFactoryProvider;
    /**
     * Only the guest-state AuthCallbackProvider reaches LoginConfig; no login-navigator provider
     * is passed here.
     */
    private final Provider<AuthCallbackProvider> guestStateNavigatorFactoryProvider;
    /**
     * PhoneNumberParser is also an input to IdentityManagerFactory and AuthenticatorFactory.
     * LoginConfig and those objects each get their parser from the graph.
     */
    private final Provider<PhoneNumberParser> msisdnParserProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Authenticator> refreshTokenDelegateProvider;
    private final Provider<UserAgentProvider> userAgentProvider;

    public IdentityComponentFactory(AppModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<IdentityListener> postAuthenticationOperationProvider, Provider<Refreshable> postLogoutOperationProvider, Provider<NavigationHostFactory> navigationHostFactoryProvider, Provider<AuthCallbackProvider> guestStateNavigatorFactoryProvider, Provider<PhoneNumberParser> msisdnParserProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Authenticator> refreshTokenDelegateProvider, Provider<UserAgentProvider> userAgentProvider) {
        // The asserts check only when assertions are enabled. Without them, a null provider is
        // kept and fails on the first get().
        assert module != null;
        this.module = module;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert postAuthenticationOperationProvider != null;
        this.postAuthenticationOperationProvider = postAuthenticationOperationProvider;
        assert postLogoutOperationProvider != null;
        this.postLogoutOperationProvider = postLogoutOperationProvider;
        assert navigationHostFactoryProvider != null;
        this.navigationHostFactoryProvider = navigationHostFactoryProvider;
        assert guestStateNavigatorFactoryProvider != null;
        this.guestStateNavigatorFactoryProvider = guestStateNavigatorFactoryProvider;
        assert msisdnParserProvider != null;
        this.msisdnParserProvider = msisdnParserProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert refreshTokenDelegateProvider != null;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
        assert userAgentProvider != null;
        this.userAgentProvider = userAgentProvider;
    }

    /**
     * Static counterpart to the constructor, taking the same ten arguments in the same order.
     */
    public static Factory<LoginConfig> create(AppModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<IdentityListener> postAuthenticationOperationProvider, Provider<Refreshable> postLogoutOperationProvider, Provider<NavigationHostFactory> navigationHostFactoryProvider, Provider<AuthCallbackProvider> guestStateNavigatorFactoryProvider, Provider<PhoneNumberParser> msisdnParserProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Authenticator> refreshTokenDelegateProvider, Provider<UserAgentProvider> userAgentProvider) {
        return new IdentityComponentFactory(module, analyticsProvider, postAuthenticationOperationProvider, postLogoutOperationProvider, navigationHostFactoryProvider, guestStateNavigatorFactoryProvider, msisdnParserProvider, okHttpClientProvider, refreshTokenDelegateProvider, userAgentProvider);
    }

    @Override
    public LoginConfig get() {
        // Resolution runs strictly left to right on each call: analytics, post-authentication
        // operation, post-logout operation, navigation, guest navigator, parser, HTTP client,
        // refresh delegate, user agent. An exception from one provider stops the rest. Nothing is
        // cached, so every get() asks provideLoginConfig for a new config, and a null from it
        // throws a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideLoginConfig(this.analyticsProvider.get(), this.postAuthenticationOperationProvider.get(), this.postLogoutOperationProvider.get(), this.navigationHostFactoryProvider.get(), this.guestStateNavigatorFactoryProvider.get(), this.msisdnParserProvider.get(), this.okHttpClientProvider.get(), this.refreshTokenDelegateProvider.get(), this.userAgentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
