/*
 * Supplies the SessionManager carried by Config. Each get() reads a Config from its provider and
 * passes it to ArticlesModule.getIdentity, which returns Config's session provider unchanged.
 * Nothing is built or cached here.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public final class ProvideIdentityFactory implements Factory<SessionManager> {
    private final ArticlesModule module;
    private final Provider<Config> configProvider;
    private static final boolean assertionsOff;

    static {
        // Fixed at true, so both arguments are stored as given, and a null one fails only in
        // provideIdentity.
        assertionsOff = true;
    }

    public ProvideIdentityFactory(ArticlesModule module, Provider<Config> configProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && configProvider == null) {
                throw new AssertionError();
            } else {
                this.configProvider = configProvider;
            }
        }
    }

    @Override
    public SessionManager get() {
        return this.provideIdentity();
    }

    public static Factory<SessionManager> create(ArticlesModule module, Provider<Config> configProvider) {
        return new ProvideIdentityFactory(module, configProvider);
    }

    public SessionManager provideIdentity() {
        // If Config holds no session provider, checkNotNull throws NullPointerException with this
        // message instead of returning null.
        return Preconditions.checkNotNull(this.module.getIdentity(this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
