/*
 * Supplies a UserAgentProvider by passing the Context from its provider to
 * AppCoreModule.provideAppVersionInfo and returning the result unchanged.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.app.oauth.UserAgentProvider;

/**
 * Supplies the UserAgentProvider built from this app's package info.
 */
public final class OAuthFactory implements Factory<UserAgentProvider> {
    private final AppCoreModule module;
    private final Provider<Context> contextProvider;

    public OAuthFactory(AppCoreModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<UserAgentProvider> create(AppCoreModule module, Provider<Context> contextProvider) {
        return new OAuthFactory(module, contextProvider);
    }

    @Override
    public UserAgentProvider get() {
        // The Context is fetched on each call rather than stored, so this factory keeps no
        // reference to it between calls; a null result throws NullPointerException with the
        // message shown.
        return Preconditions.checkNotNull(this.module.provideAppVersionInfo(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
