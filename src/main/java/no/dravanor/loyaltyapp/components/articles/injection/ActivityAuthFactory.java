/*
 * Implements dagger's Factory so that every get() builds a new AuthCallback. It pulls a Config
 * from configProvider, hands it to ActivityModule.getAuthService, and null-checks the result
 * before returning it.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;

/**
 * Supplies the AuthCallback that Config's auth service factory creates for the activity held by
 * ActivityModule.
 */
public final class ActivityAuthFactory implements Factory<AuthCallback> {
    private final ActivityModule activityModule;
    private final Provider<Config> configProvider;

    /**
     * The asserts run only when the JVM has assertions enabled; otherwise null arguments are
     * stored and fail later, at get().
     */
    public ActivityAuthFactory(ActivityModule activityModule, Provider<Config> configProvider) {
        assert activityModule != null;
        this.activityModule = activityModule;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<AuthCallback> create(ActivityModule activityModule, Provider<Config> configProvider) {
        return new ActivityAuthFactory(activityModule, configProvider);
    }

    @Override
    public AuthCallback get() {
        return provideAuthService();
    }

    public AuthCallback provideAuthService() {
        // Nothing is cached, so two get() calls give two callbacks. A null from the module throws
        // NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(activityModule.getAuthService(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
