/*
 * Supplies IntentHandler by reading the AppLinking from appProvider and passing it to
 * AppLinkingModule.provideUriMatcher, which returns app.intentHandler(). A null reply throws
 * NullPointerException with the given message rather than being returned.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.module;

import no.dravanor.loyaltyapp.components.app_linking.AppLinking;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.IntentHandler;

public final class UriMatcherFactory implements dagger.internal.Factory<IntentHandler> {
    private final AppLinkingModule module;
    private final javax.inject.Provider<AppLinking> appProvider;

    public UriMatcherFactory(AppLinkingModule module, javax.inject.Provider<AppLinking> appProvider) {
        // These asserts run only when assertions are enabled; without them a null argument fails
        // with NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    public static dagger.internal.Factory<IntentHandler> create(AppLinkingModule module, javax.inject.Provider<AppLinking> appProvider) {
        return new UriMatcherFactory(module, appProvider);
    }

    /**
     * Calls appProvider.get() on every get; this factory keeps no result.
     */
    public IntentHandler get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideUriMatcher(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
