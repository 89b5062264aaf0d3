/*
 * Supplies Picasso by reading a Config from its provider and passing it to
 * ArticlesModule.createPicasso. The module builds a new Picasso whose downloads go through
 * Config's OkHttpClient, and since nothing is cached here, each get() yields a separate instance.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;

public final class ProvidePicassoFactory implements Factory<Picasso> {
    private final ArticlesModule module;
    private final Provider<Config> configProvider;
    private static final boolean assertionsOff;

    static {
        // Fixed at true, so a null module or Config provider passes the constructor and fails only
        // in providePicasso.
        assertionsOff = true;
    }

    public ProvidePicassoFactory(ArticlesModule module, Provider<Config> configProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && configProvider == null) {
                throw new AssertionError();
            } else {
                this.configProvider = configProvider;
            }
        }
    }

    @Override
    public Picasso get() {
        return this.providePicasso();
    }

    public static Factory<Picasso> create(ArticlesModule module, Provider<Config> configProvider) {
        return new ProvidePicassoFactory(module, configProvider);
    }

    public Picasso providePicasso() {
        // A null Picasso from the module makes checkNotNull throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(this.module.createPicasso(this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
