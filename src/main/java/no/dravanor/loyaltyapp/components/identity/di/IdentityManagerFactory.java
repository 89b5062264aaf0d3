/*
 * Builds an IdentityManager on demand from an IdentityCoreModule plus providers for the Context
 * and the LoginConfig. Each get call goes through provideIdentityManager, which pulls one value
 * from each provider and passes both to the module's createIdentityManager.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;

/**
 * Provides IdentityManager through IdentityCoreModule.createIdentityManager, which takes only the
 * MSISDN parser from LoginConfig. Nothing is cached here.
 */
public final class IdentityManagerFactory implements Factory {
    private static final boolean assertionsOff = true;
    private final IdentityCoreModule identityModule;
    private final Provider<Context> contextProvider;
    private final Provider<LoginConfig> componentProvider;


    public IdentityManagerFactory(IdentityCoreModule identityModule, Provider<Context> contextProvider, Provider<LoginConfig> componentProvider) {
        // assertionsOff is always true, so these checks never throw and null arguments are stored
        // as given.
        if (!assertionsOff && identityModule == null) {
            throw new AssertionError();
        }
        this.identityModule = identityModule;
        if (!assertionsOff && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
        if (!assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
    }

    /**
     * Static entry point that wraps the public constructor and lets callers hold the result as
     * Factory<IdentityManager>, while get itself is declared to return Object.
     */
    public static Factory<IdentityManager> create(IdentityCoreModule identityModule,
                                                  Provider<Context> contextProvider, Provider<LoginConfig> componentProvider) {
        return new IdentityManagerFactory(identityModule, contextProvider, componentProvider);
    }

    @Override
    public Object get() {
        return provideIdentityManager();
    }

    /**
     * The providers are queried in argument order, Context first, because Java evaluates arguments
     * left to right; whether the values are fresh or shared depends on how those providers were
     * built.
     */
    public IdentityManager provideIdentityManager() {
        // A null from createIdentityManager throws NullPointerException with this message instead
        // of being returned.
        return Preconditions.checkNotNull(identityModule.createIdentityManager(contextProvider.get(),
            componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
