/*
 * Supplies UriMapper by reading the AppLinking from appProvider and passing it to
 * AppLinkingModule.provideUriMapper, which returns app.uriMapper(). Instead of returning null, get
 * throws NullPointerException with the given message.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.module;

import no.dravanor.loyaltyapp.components.app_linking.AppLinking;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;

public final class UriMapperFactory implements dagger.internal.Factory<UriMapper> {
    private final AppLinkingModule module;
    private final javax.inject.Provider<AppLinking> appProvider;

    public UriMapperFactory(AppLinkingModule module, javax.inject.Provider<AppLinking> appProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument fails with
        // NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    public static dagger.internal.Factory<UriMapper> create(AppLinkingModule module, javax.inject.Provider<AppLinking> appProvider) {
        return new UriMapperFactory(module, appProvider);
    }

    /**
     * Calls appProvider.get() on every get; this factory keeps no result.
     */
    public UriMapper get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideUriMapper(appProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
