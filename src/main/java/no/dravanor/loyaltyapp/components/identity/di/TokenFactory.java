/*
 * Supplies a FormRenderer built by IdentityViewModule.createEmptyState from the LoginConfig that
 * the injected provider yields. get forwards to provideToken, so each call fetches a LoginConfig
 * and asks the module anew.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.FormRenderer;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;

public final class TokenFactory implements Factory {
    private static final boolean assertionsOff = true;
    private final IdentityViewModule identityModule;
    /**
     * Read on every provideToken call, not once at construction.
     */
    private final Provider<LoginConfig> componentProvider;


    public TokenFactory(IdentityViewModule identityModule, Provider<LoginConfig> componentProvider) {
        // assertionsOff is always true, so these checks never throw and null arguments are stored
        // as given.
        if (!assertionsOff && identityModule == null) {
            throw new AssertionError();
        }
        this.identityModule = identityModule;
        if (!assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
    }

    /**
     * Wraps the public constructor so that callers can hold the result as Factory<FormRenderer>.
     */
    public static Factory<FormRenderer> create(IdentityViewModule identityModule,
                                               Provider<LoginConfig> componentProvider) {
        return new TokenFactory(identityModule, componentProvider);
    }

    @Override
    public Object get() {
        return provideToken();
    }

    public FormRenderer provideToken() {
        // checkNotNull throws NullPointerException carrying this message when createEmptyState
        // returns null.
        return Preconditions.checkNotNull(identityModule.createEmptyState(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
