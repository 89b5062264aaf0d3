/*
 * Dagger factory that builds an ArticlesAdapter by passing the current Picasso, ImageInfo and
 * Config values from their providers to ArticlesListModule.createArticlesAdapter. Callers obtain
 * it through create and then call get, which simply delegates to provideAdapter. Every get pulls
 * each provider again and calls the module again, so whether instances are shared depends on the
 * providers and the module.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.categories.ArticlesAdapter;
import no.dravanor.loyaltyapp.components.networking2.service.ImageInfo;

public final class ArticlesAdapterFactory implements Factory {
    // The null checks on the injected arguments are switched off.
    private static final boolean $assertionsDisabled = true;
    private final ArticlesListModule module;
    private final Provider<Picasso> picasso;
    private final Provider<ImageInfo> imageSource;
    private final Provider<Config> config;

    public ArticlesAdapterFactory(ArticlesListModule module, Provider<Picasso> picasso, Provider<ImageInfo> imageSource, Provider<Config> config) {
        // Because the flag is true, none of these null checks run, so a null argument is stored
        // and fails only later, when provideAdapter dereferences it.
        if (!$assertionsDisabled) {
            if (module == null) {
                throw new AssertionError();
            }
        }
        this.module = module;
        if (!$assertionsDisabled) {
            if (picasso == null) {
                throw new AssertionError();
            }
        }
        this.picasso = picasso;
        if (!$assertionsDisabled) {
            if (imageSource == null) {
                throw new AssertionError();
            }
        }
        this.imageSource = imageSource;
        if (!$assertionsDisabled) {
            if (config == null) {
                throw new AssertionError();
            }
        }
        this.config = config;
    }

    @Override
    public Object get() {
        return provideAdapter();
    }

    public ArticlesAdapter provideAdapter() {
        // A null result from the module throws NullPointerException with the given message instead
        // of being returned.
        return Preconditions.checkNotNull(this.module.createArticlesAdapter(this.picasso.get(), this.imageSource.get(), this.config.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ArticlesAdapter> create(ArticlesListModule module, Provider<Picasso> picasso, Provider<ImageInfo> imageSource, Provider<Config> config) {
        return new ArticlesAdapterFactory(module, picasso, imageSource, config);
    }
}
