/*
 * Supplies an ErrorParser built by IdentityCoreModule.createErrorParser from the LoginConfig its
 * provider returns. get() and provideIdentityData do the same work; neither caches, so each call
 * goes back to the module.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.storage.ErrorParser;

public final class IdentityDataFactory implements Factory<ErrorParser> {

    private final IdentityCoreModule module;
    private final Provider<LoginConfig> loginConfigProvider;

    public IdentityDataFactory(
            IdentityCoreModule module,
            Provider<LoginConfig> loginConfigProvider) {
        // With assertions disabled a null is accepted here and only fails when get() dereferences
        // it.
        assert module != null;
        this.module = module;
        assert loginConfigProvider != null;
        this.loginConfigProvider = loginConfigProvider;
    }

    @Override
    public ErrorParser get() {
        return provideIdentityData();
    }

    public static Factory<ErrorParser> create(
            IdentityCoreModule module,
            Provider<LoginConfig> loginConfigProvider) {
        return new IdentityDataFactory(module, loginConfigProvider);
    }

    public ErrorParser provideIdentityData() {
        // A null from createErrorParser becomes a NullPointerException carrying this message
        // instead of being returned.
        return dagger.internal.Preconditions.checkNotNull(
                module.createErrorParser(loginConfigProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
