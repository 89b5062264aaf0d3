/*
 * Supplies the articles Config by calling ArticlesModule.getConfig, which reads it from the
 * Application's ConfigProvider on every get(). A null Config makes checkNotNull throw
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.articles.Config;

public final class ProvideConfigFactory implements Factory<Config> {
    private final ArticlesModule module;
    private static final boolean assertionsOff;

    static {
        // True, so a null module is accepted here and fails only in provideConfig.
        assertionsOff = true;
    }

    public ProvideConfigFactory(ArticlesModule module) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    @Override
    public Config get() {
        return this.provideConfig();
    }

    public static Factory<Config> create(ArticlesModule module) {
        return new ProvideConfigFactory(module);
    }

    public Config provideConfig() {
        return Preconditions.checkNotNull(this.module.getConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
