/*
 * Provides a RegistrationCallback built from LoginConfig: create(...) wraps the module and the
 * config provider, and each get() fetches the config and calls
 * RegistrationModule.createRegistrationCallback with it.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationCallback;

public final class RegistrationCallbackFactory implements Factory {
    private final RegistrationModule module;
    private final Provider<LoginConfig> loginConfigProvider;

    public RegistrationCallbackFactory(RegistrationModule module, Provider<LoginConfig> loginConfigProvider) {
        assert module != null;
        this.module = module;
        assert loginConfigProvider != null;
        this.loginConfigProvider = loginConfigProvider;
    }

    public static Factory<RegistrationCallback> create(RegistrationModule module, Provider<LoginConfig> loginConfigProvider) {
        return new RegistrationCallbackFactory(module, loginConfigProvider);
    }

    /**
     * The non-null check turns a null from the module into a NullPointerException carrying the
     * fixed message, so no null callback reaches the object being injected.
     */
    public RegistrationCallback provideRegistrationCallback() {
        return Preconditions.checkNotNull(module.createRegistrationCallback(loginConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideRegistrationCallback();
    }
}
