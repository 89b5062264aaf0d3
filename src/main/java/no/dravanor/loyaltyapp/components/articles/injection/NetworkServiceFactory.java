package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.networking2.service.ImageInfo;

/**
 * Supplies ImageInfo from ArticlesListModule.createPlaceholderImage. A null result throws
 * NullPointerException instead of being injected.
 */
public final class NetworkServiceFactory implements Factory<ImageInfo> {
    private final ArticlesListModule module;

    public NetworkServiceFactory(ArticlesListModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<ImageInfo> create(ArticlesListModule module) {
        return new NetworkServiceFactory(module);
    }

    @Override
    public ImageInfo get() {
        return provideNetworkService();
    }

    public ImageInfo provideNetworkService() {
        return Preconditions.checkNotNull(module.createPlaceholderImage(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
