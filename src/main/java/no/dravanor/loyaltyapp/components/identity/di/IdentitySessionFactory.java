/*
 * Supplies the IntentTransformer. Each get call resolves LoginConfig from its provider and passes
 * it to IdentityModule.provideIdentitySession, which returns the config's post-authentication
 * intent interceptor.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.IntentTransformer;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;

public final class IdentitySessionFactory implements Factory<IntentTransformer> {
    private final IdentityModule module;

    private final Provider<LoginConfig> identityComponentProvider;

    public IdentitySessionFactory(
            IdentityModule module, Provider<LoginConfig> identityComponentProvider) {
        // These checks run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert identityComponentProvider != null;
        this.identityComponentProvider = identityComponentProvider;
    }

    @Override
    public IntentTransformer get() {
        return provideIdentitySession();
    }

    public static Factory<IntentTransformer> create(
            IdentityModule module, Provider<LoginConfig> identityComponentProvider) {
        return new IdentitySessionFactory(module, identityComponentProvider);
    }

    /**
     * Nothing is cached: every call asks the provider for the config again.
     */
    public IntentTransformer provideIdentitySession() {
        IntentTransformer result =
                module.provideIdentitySession(identityComponentProvider.get());
        // If the config's interceptor is null, this throws NullPointerException instead of
        // injecting null.
        return Preconditions.checkNotNull(
                result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
