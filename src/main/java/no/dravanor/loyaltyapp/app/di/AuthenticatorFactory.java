/*
 * Produces the Authenticator through AppCoreModule.provideIdentityAuth, feeding it the
 * refresh-token API, an Android Context, the phone-number parser and the user-agent provider. Each
 * dependency is held as a Provider and resolved only when get() runs, so creating this factory
 * triggers none of them.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.app.oauth.RefreshTokenApi;
import no.dravanor.loyaltyapp.app.oauth.UserAgentProvider;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;

/**
 * Supplies the Authenticator (TokenRefresher) that renews the login token.
 */
public final class AuthenticatorFactory implements Factory<Authenticator> {
    private final AppCoreModule module;
    private final Provider<RefreshTokenApi> refreshTokenApiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<PhoneNumberParser> msisdnParserProvider;
    private final Provider<UserAgentProvider> userAgentProvider;

    public AuthenticatorFactory(AppCoreModule module, Provider<RefreshTokenApi> refreshTokenApiProvider, Provider<Context> contextProvider, Provider<PhoneNumberParser> msisdnParserProvider, Provider<UserAgentProvider> userAgentProvider) {
        // The asserts reject null providers only when assertions are enabled. Without them, a null
        // reaches get() and throws there.
        assert module != null;
        this.module = module;
        assert refreshTokenApiProvider != null;
        this.refreshTokenApiProvider = refreshTokenApiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert msisdnParserProvider != null;
        this.msisdnParserProvider = msisdnParserProvider;
        assert userAgentProvider != null;
        this.userAgentProvider = userAgentProvider;
    }

    public static Factory<Authenticator> create(AppCoreModule module, Provider<RefreshTokenApi> refreshTokenApiProvider, Provider<Context> contextProvider, Provider<PhoneNumberParser> msisdnParserProvider, Provider<UserAgentProvider> userAgentProvider) {
        return new AuthenticatorFactory(module, refreshTokenApiProvider, contextProvider, msisdnParserProvider, userAgentProvider);
    }

    @Override
    public Authenticator get() {
        // On every call the providers are resolved left to right in argument order, and nothing is
        // memoised. Repeated get() calls therefore each invoke provideIdentityAuth again, and
        // whether that yields distinct objects rests on that method. A null result becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideIdentityAuth(this.refreshTokenApiProvider.get(), this.contextProvider.get(), this.msisdnParserProvider.get(), this.userAgentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
