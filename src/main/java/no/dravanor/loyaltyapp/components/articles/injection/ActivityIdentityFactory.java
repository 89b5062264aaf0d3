/*
 * Implements dagger's Factory so that each get() takes a Config from configProvider, passes it to
 * ActivityModule.getSessionService, and returns the null-checked AuthCallback that comes back.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;

/**
 * Supplies an AuthCallback built by Config's session service factory. ActivityAuthFactory
 * returns the same type and differs only in which Config factory it uses.
 */
public final class ActivityIdentityFactory implements Factory<AuthCallback> {
    private final ActivityModule activityModule;
    /**
     * Read on every call rather than once in the constructor, so a Provider that returns different
     * Configs changes which session service gets built.
     */
    private final Provider<Config> configProvider;

    public ActivityIdentityFactory(ActivityModule activityModule, Provider<Config> configProvider) {
        assert activityModule != null;
        this.activityModule = activityModule;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<AuthCallback> create(ActivityModule activityModule, Provider<Config> configProvider) {
        return new ActivityIdentityFactory(activityModule, configProvider);
    }

    @Override
    public AuthCallback get() {
        return provideSessionService();
    }

    public AuthCallback provideSessionService() {
        // A null from getSessionService raises NullPointerException here, and no callback is kept
        // between calls.
        return Preconditions.checkNotNull(activityModule.getSessionService(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
