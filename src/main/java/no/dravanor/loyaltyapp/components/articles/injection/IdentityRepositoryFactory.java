/*
 * Implements dagger's Factory. Nothing is built when it is constructed, and each get() resolves a
 * Config and runs the module method again.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;

/**
 * Supplies the Refreshable through ArticlesListModule.getUserSettings with the Config
 * from its provider.
 */
public final class IdentityRepositoryFactory implements Factory<Refreshable> {
    private final ArticlesListModule module;
    /**
     * Stored unresolved and read once per get() call.
     */
    private final Provider<Config> configProvider;

    public IdentityRepositoryFactory(ArticlesListModule module, Provider<Config> configProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<Refreshable> create(ArticlesListModule module, Provider<Config> configProvider) {
        return new IdentityRepositoryFactory(module, configProvider);
    }

    @Override
    public Refreshable get() {
        return provideIdentityRepository();
    }

    public Refreshable provideIdentityRepository() {
        // A null from getUserSettings throws NullPointerException with this message instead of
        // reaching the injection site. No Refreshable is kept between calls.
        return Preconditions.checkNotNull(module.getUserSettings(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
