package no.dravanor.loyaltyapp.components.articles.article;

import no.dravanor.loyaltyapp.components.articles.ArticleWebClient;

final class HostPredicate implements ArticleWebClient.HeaderPredicate {
    private final ArticleUrlLoader loader;

    private HostPredicate(ArticleUrlLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean test(String url) {
        // A plain substring test on the whole URL text, so host also matches inside a path or
        // query.
        return url.contains(loader.host);
    }

    public static ArticleWebClient.HeaderPredicate create(ArticleUrlLoader loader) {
        return new HostPredicate(loader);
    }
}
