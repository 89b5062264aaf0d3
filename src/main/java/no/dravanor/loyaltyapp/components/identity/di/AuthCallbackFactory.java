/*
 * Wraps ActivityHolder.createIdentityCore as a Dagger factory declared against the raw Factory
 * type: get() returns Object and forwards to the typed provideIdentityService.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;

/**
 * Provides an AuthCallback from ActivityHolder.createIdentityCore with the current LoginConfig.
 * Nothing is cached, so every get() asks the provider and the module again.
 */
public final class AuthCallbackFactory implements Factory {
    private static final boolean assertionsOff = true;
    /**
     * Despite the field names, this one is the ActivityHolder, and componentProvider supplies the
     * LoginConfig.
     */
    private final ActivityHolder identityModule;
    private final Provider<LoginConfig> componentProvider;


    /**
     * Stores both arguments; neither is used until get().
     */
    public AuthCallbackFactory(ActivityHolder identityModule, Provider<LoginConfig> componentProvider) {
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
     * The raw-typed instance is handed out as Factory<AuthCallback> through an unchecked
     * conversion, which holds because provideIdentityService can only return an AuthCallback.
     */
    public static Factory<AuthCallback> create(ActivityHolder identityModule,
                                               Provider<LoginConfig> componentProvider) {
        return new AuthCallbackFactory(identityModule, componentProvider);
    }

    @Override
    public Object get() {
        return provideIdentityService();
    }

    public AuthCallback provideIdentityService() {
        // A null from the module throws NullPointerException here with this message.
        return Preconditions.checkNotNull(identityModule.createIdentityCore(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
