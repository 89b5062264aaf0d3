/*
 * Implements dagger's Factory for Authenticator. The constructor only stores the module and
 * provider, and each get() resolves a Config and calls getUserIdentity again.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;

/**
 * Supplies the Authenticator through ArticlesListModule.getUserIdentity with the Config from its
 * provider.
 */
public final class IdentityStoreFactory implements Factory<Authenticator> {
    private final ArticlesListModule module;
    private final Provider<Config> configProvider;

    /**
     * The asserts check the arguments only when the JVM runs with assertions enabled.
     */
    public IdentityStoreFactory(ArticlesListModule module, Provider<Config> configProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<Authenticator> create(ArticlesListModule module, Provider<Config> configProvider) {
        return new IdentityStoreFactory(module, configProvider);
    }

    @Override
    public Authenticator get() {
        return provideIdentityStore();
    }

    public Authenticator provideIdentityStore() {
        // A null Authenticator becomes a NullPointerException with this message. Nothing is
        // cached, so repeated get() calls repeat the module call.
        return Preconditions.checkNotNull(module.getUserIdentity(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
