/*
 * Opens an article URL in a web view fragment. It rewrites the URL, builds a fresh
 * ArticleWebClient that carries the rewriter and the provider's headers, and then loads the page.
 * Headers go with the first load only when the rewritten URL starts with host. Later header
 * decisions are left to the client through HostPredicate.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Context;
import android.net.Uri;

import java.net.URI;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.ArticleWebClient;
import no.dravanor.loyaltyapp.components.articles.CustomWebViewFragment;
import no.dravanor.loyaltyapp.components.articles.api.ApiHeaders;

/**
 * Configures url loader with host and headers.
 */
public class ArticleUrlLoader {
    private final FileIntentLoader fileIntentLoader;
    /**
     * Package-private because HostPredicate reads it and compares it to URLs by string prefix.
     */
    final String host;
    private final ApiHeaders headerProvider;
    private final ArticleWebClient.UrlRewriter urlRewriter;
    private final Context context;

    public ArticleUrlLoader(String host, FileIntentLoader fileIntentLoader, ApiHeaders headerProvider,
                            ArticleWebClient.UrlRewriter urlRewriter, Context context) {
        this.host = host;
        this.fileIntentLoader = fileIntentLoader;
        this.headerProvider = headerProvider;
        this.urlRewriter = urlRewriter;
        this.context = context;
    }

    public void load(CustomWebViewFragment container, URI url) {
        // A new client is made for each load, so headers and rewriters from earlier loads don't
        // carry over.
        final ArticleWebClient client = new ArticleWebClient(container, context, fileIntentLoader);

        // The URL is rewritten before both the host check and the load, so the check applies to
        // the address actually requested. URI.create throws IllegalArgumentException if the
        // rewritten string is not a valid URI.
        final URI rewrittenUri = URI.create(urlRewriter.rewrite(url.toString()));
        final Map<String, String> headers = headerProvider.headers();

        client.addUrlRewriter(urlRewriter);

        // When the provider returns null, the client gets no header setup, and the initial load
        // below also passes null whatever the host test says.
        if (headers != null) {
            client.configureHeaders(headers, HostPredicate.create(this));
        }

        container.setWebViewClient(client);
        // A rewritten URL that starts with host gets the headers. One on another host is loaded
        // with null, so headers are not sent to it.
        container.loadUrl(Uri.parse(rewrittenUri.toString()),
                HostPredicate.create(this).test(rewrittenUri.toString()) ? headers : null);
    }
}
