/*
 * Supplies the SessionManager by passing an Android Context and a PhoneNumberParser to
 * AppModule.provideSessionManager. ConfigFactory, CouponsFactory and IdentityCoreFactory all take
 * SessionManager as an input.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;

/**
 * Supplies the session manager (IdentityManager).
 */
public final class IdentityManagerFactory implements Factory<SessionManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<PhoneNumberParser> msisdnParserProvider;

    public IdentityManagerFactory(AppModule module, Provider<Context> contextProvider, Provider<PhoneNumberParser> msisdnParserProvider) {
        // The asserts only check when assertions are enabled. Otherwise a null provider is stored
        // and fails on the first get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert msisdnParserProvider != null;
        this.msisdnParserProvider = msisdnParserProvider;
    }

    public static Factory<SessionManager> create(AppModule module, Provider<Context> contextProvider, Provider<PhoneNumberParser> msisdnParserProvider) {
        return new IdentityManagerFactory(module, contextProvider, msisdnParserProvider);
    }

    @Override
    public SessionManager get() {
        // The Context is resolved before the parser. Each call reaches provideSessionManager
        // again, so whether callers share one session manager depends on that method, and a null
        // result throws here with this message.
        return Preconditions.checkNotNull(this.module.provideSessionManager(this.contextProvider.get(), this.msisdnParserProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
