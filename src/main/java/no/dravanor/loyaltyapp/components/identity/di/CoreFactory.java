/*
 * Produces an Authenticator by passing the LoginConfig from its provider to
 * IdentityCoreModule.getSessionStore; nothing is cached, so each get() reads the config and calls
 * the module again.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;

public final class CoreFactory implements Factory<Authenticator> {

    private final IdentityCoreModule module;
    private final Provider<LoginConfig> loginConfigProvider;

    public CoreFactory(
            IdentityCoreModule module,
            Provider<LoginConfig> loginConfigProvider) {
        // Runs only with assertions enabled.
        assert module != null;
        this.module = module;
        assert loginConfigProvider != null;
        this.loginConfigProvider = loginConfigProvider;
    }

    @Override
    public Authenticator get() {
        return provideCore();
    }

    public static Factory<Authenticator> create(
            IdentityCoreModule module,
            Provider<LoginConfig> loginConfigProvider) {
        return new CoreFactory(module, loginConfigProvider);
    }

    /**
     * Dagger's checkNotNull turns a null from getSessionStore into a NullPointerException with
     * this message and otherwise returns the value unchanged.
     */
    public Authenticator provideCore() {
        return dagger.internal.Preconditions.checkNotNull(
                module.getSessionStore(loginConfigProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
