/*
 * Supplies an IntentFactory through ArticlesModule.createArticleParser, which builds a new one on
 * each get(); no provider inputs are needed.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.articles.article.IntentFactory;

public final class ProvideArticleParserFactory implements Factory<IntentFactory> {
    private final ArticlesModule module;
    private static final boolean assertionsOff;

    static {
        // True, so the constructor's null guard is skipped; a null module shows up only as a
        // NullPointerException in provideArticleParser.
        assertionsOff = true;
    }

    public ProvideArticleParserFactory(ArticlesModule module) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    @Override
    public IntentFactory get() {
        return this.provideArticleParser();
    }

    public static Factory<IntentFactory> create(ArticlesModule module) {
        return new ProvideArticleParserFactory(module);
    }

    public IntentFactory provideArticleParser() {
        return Preconditions.checkNotNull(this.module.createArticleParser(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
