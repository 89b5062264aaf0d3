package no.dravanor.loyaltyapp.components.articles.article;

import no.dravanor.loyaltyapp.components.articles.ArticleWebClient;

final class HostPredicate implements ArticleWebClient.HeaderPredicate {
    private final ArticleUrlLoader loader;

    private HostPredicate(ArticleUrlLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean test(String url) {
        // host is the API base address (scheme, host, port and path), so only URLs that start
        // with it match, not ones that carry it in a path or query.
        return url.startsWith(loader.host);
    }

    public static ArticleWebClient.HeaderPredicate create(ArticleUrlLoader loader) {
        return new HostPredicate(loader);
    }
}
