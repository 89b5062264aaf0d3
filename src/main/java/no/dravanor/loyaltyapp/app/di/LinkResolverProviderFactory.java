/*
 * Supplies the UriMatcher for deep links by passing a Context to
 * AppLinkingModule.provideLinkResolver, which builds a new DeepLinkUriMatcher around it. Nothing
 * is cached, so each get() yields a separate matcher built from whatever Context the provider
 * returns at that time.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMatcher;

public final class LinkResolverProviderFactory implements Factory<UriMatcher> {
    /**
     * Set once to true, which turns the constructor's null checks off; nulls are stored and fail
     * later in get().
     */
    private static final boolean assertionsOff;
    private final AppLinkingModule module;
    private final Provider<Context> contextProvider;

    static {
        assertionsOff = true;
    }

    public LinkResolverProviderFactory(AppLinkingModule module, Provider<Context> contextProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && contextProvider == null) {
                throw new AssertionError();
            } else {
                this.contextProvider = contextProvider;
            }
        }
    }

    public static Factory<UriMatcher> create(AppLinkingModule module, Provider<Context> contextProvider) {
        return new LinkResolverProviderFactory(module, contextProvider);
    }

    @Override
    public UriMatcher get() {
        return this.provideLinkResolver();
    }

    public UriMatcher provideLinkResolver() {
        // The Context is fetched on every call, so a changed provider result is picked up by the
        // next get().
        return Preconditions.checkNotNull(this.module.provideLinkResolver(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
