package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.identity.core.IdentityStore;

/**
 * Supplies IdentityStore through ArticlesListModule.getIdentityStore with the Config from its
 * provider.
 */
public final class IdentityStoreFactory implements Factory<IdentityStore> {
    private final ArticlesListModule module;
    private final Provider<Config> configProvider;

    public IdentityStoreFactory(ArticlesListModule module, Provider<Config> configProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<IdentityStore> create(ArticlesListModule module, Provider<Config> configProvider) {
        return new IdentityStoreFactory(module, configProvider);
    }

    @Override
    public IdentityStore get() {
        return provideIdentityStore();
    }

    public IdentityStore provideIdentityStore() {
        // Config is fetched on every get() with no caching. A null store throws
        // NullPointerException instead of being injected.
        return Preconditions.checkNotNull(module.getIdentityStore(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
