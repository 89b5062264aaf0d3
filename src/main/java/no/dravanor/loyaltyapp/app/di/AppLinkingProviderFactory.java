/*
 * Supplies the UriMapper for deep links. get() takes a Context and a UriMatcher from their
 * providers and passes them to AppLinkingModule.provideAppLinkRouter, which builds a
 * ChainAppLinkHandler over its fixed list of path handlers ending with LauncherAppLinkHandler. The
 * module creates the chain and all its handlers anew on each call, so every get() returns a new
 * router.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMatcher;

public final class AppLinkingProviderFactory implements Factory<UriMapper> {
    private static final boolean assertionsOff;
    private final AppLinkingModule module;
    private final Provider<Context> contextProvider;
    /**
     * Source of the UriMatcher that the module hands to the chain together with the handler list.
     */
    private final Provider<UriMatcher> linkResolverProvider;

    static {
        assertionsOff = true;
    }

    public AppLinkingProviderFactory(AppLinkingModule module, Provider<Context> contextProvider, Provider<UriMatcher> linkResolverProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && contextProvider == null) {
                throw new AssertionError();
            } else {
                this.contextProvider = contextProvider;
                if (!assertionsOff && linkResolverProvider == null) {
                    throw new AssertionError();
                } else {
                    this.linkResolverProvider = linkResolverProvider;
                }
            }
        }
    }

    public static Factory<UriMapper> create(AppLinkingModule module, Provider<Context> contextProvider, Provider<UriMatcher> linkResolverProvider) {
        return new AppLinkingProviderFactory(module, contextProvider, linkResolverProvider);
    }

    @Override
    public UriMapper get() {
        return this.provideDeepLinkHandler();
    }

    public UriMapper provideDeepLinkHandler() {
        // The Context is fetched before the matcher; a null router would make checkNotNull throw
        // NullPointerException.
        return Preconditions.checkNotNull(this.module.provideAppLinkRouter(this.contextProvider.get(), this.linkResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
