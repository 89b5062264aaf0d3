/*
 * Provides a PhoneNumberParser for injection by reading LoginConfig from its provider and passing
 * it to RegistrationModule.createMsisdnModel. get() and provideMsisdnModel do the same work; each
 * call asks the provider again, and a null parser from the module ends in a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;

public final class MsisdnModelFactory implements Factory {
    private final RegistrationModule module;
    private final Provider<LoginConfig> loginConfigProvider;

    /**
     * Null arguments are rejected here only when the JVM runs with assertions enabled.
     */
    public MsisdnModelFactory(RegistrationModule module, Provider<LoginConfig> loginConfigProvider) {
        assert module != null;
        this.module = module;
        assert loginConfigProvider != null;
        this.loginConfigProvider = loginConfigProvider;
    }

    public static Factory<PhoneNumberParser> create(RegistrationModule module, Provider<LoginConfig> loginConfigProvider) {
        return new MsisdnModelFactory(module, loginConfigProvider);
    }

    public PhoneNumberParser provideMsisdnModel() {
        return Preconditions.checkNotNull(module.createMsisdnModel(loginConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideMsisdnModel();
    }
}
