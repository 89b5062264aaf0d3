/*
 * Routes page navigations and resource loads for an article WebView. A navigation the parent
 * link-handling client declines goes through the rewriters. It is then offered to prefix handlers,
 * then reloaded with the configured headers or at its rewritten address, and otherwise left to the
 * WebView. A resource URL containing the calendar marker goes to the file-intent loader instead,
 * and the Intent it produces is started, with toasts reporting progress and failure. The header
 * map and its predicate govern both navigations and calendar downloads.
 */
package no.dravanor.loyaltyapp.components.articles;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebResourceRequest;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.article.FileIntentLoader;
import no.dravanor.loyaltyapp.components.articles.article.FileIntentLoader.FileIntentCallback;
import no.dravanor.loyaltyapp.components.core.web.LinkHandlingWebViewClient;
import no.dravanor.loyaltyapp.components.core.web.WebViewListener;

public class ArticleWebClient extends LinkHandlingWebViewClient {

    /**
     * Matched as a plain substring anywhere in a loaded resource URL, query string included.
     */
    private static String calendarMarker = "event-calendar";

    /**
     * Null until configureHeaders runs; while it is null, navigations skip the header step and
     * calendar downloads send an empty header map.
     */
    private Map<String, String> headers;
    /**
     * Used whenever headers is non-null, so configureHeaders must get a predicate along with a
     * non-null map.
     */
    private HeaderPredicate headerRule;

    /**
     * Keys are URL prefixes. HashMap iteration order is unspecified, so when two prefixes match
     * one URL, either handler may be chosen.
     */
    private Map<String, UrlHandler> handlers = new HashMap<>();

    public interface UrlHandler {
        void handle(String url);
    }

    private List<UrlRewriter> rewriters = new ArrayList<>();
    private final FileIntentLoader calendarOpener;
    /**
     * This is the unwrapped context, not the new-task wrapper given to the parent, which is why
     * the calendar Intent adds FLAG_ACTIVITY_NEW_TASK itself.
     */
    final Context context;

    public interface UrlRewriter {
        String rewrite(String url);
    }

    public interface HeaderPredicate {
        boolean test(String url);
    }

    public ArticleWebClient(WebViewListener webView, Context context, FileIntentLoader calendarOpener) {
        super(webView, newTask(context), null, null);
        this.context = context;
        this.calendarOpener = calendarOpener;
    }

    /**
     * The client is built with the application context, so the links it hands to other apps
     * (tel:, mailto:) start their activity in a new task.
     */
    private static Context newTask(Context context) {
        return new ContextWrapper(context) {
            @Override
            public void startActivity(Intent intent) {
                // Copies the intent before adding the flag, so the caller's Intent object is left
                // unchanged.
                super.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
    }

    /**
     * Each rewriter receives the previous one's output, in insertion order; with no rewriters the
     * input comes back unchanged.
     */
    private String shouldHandleLocally(String url) {
        for (ArticleWebClient.UrlRewriter rewriter : rewriters) {
            url = rewriter.rewrite(url);
        }
        return url;
    }

    /**
     * Returning false here lets the WebView load the original URL itself.
     */
    private boolean handleFallback() {
        return false;
    }

    private boolean loadWithHeaders(android.webkit.WebView view, String url) {
        if (headers == null) {
            return false;
        }
        if (headerRule.test(url)) {
            view.loadUrl(url, headers);
        } else {
            view.loadUrl(url);
        }
        // Also returns true on the plain loadUrl branch, so once headers are set the redirect step
        // is never reached.
        return true;
    }

    private boolean loadRedirect(android.webkit.WebView view, String url, String redirected) {
        // Example: if a rewriter turns an address ending in .pdf into a viewer address, the
        // strings differ, so the viewer address is loaded instead.
        if (!url.equals(redirected)) {
            view.loadUrl(redirected);
            return true;
        }
        return false;
    }

    private boolean handleUrl(String url) {
        for (Map.Entry<String, UrlHandler> entry : handlers.entrySet()) {
            // The first matching prefix wins and stops the loop; returning true keeps the WebView
            // from loading the URL.
            if (url.startsWith(entry.getKey())) {
                entry.getValue().handle(url);
                return true;
            }
        }
        return false;
    }

    // Runs the runnable on the main thread.
    void postToMainThread(final Runnable runnable) {
        // Builds a new Handler on the main looper for each call; the empty message only triggers
        // handleMessage, which runs the runnable there.
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                runnable.run();
            }
        }.sendEmptyMessage(0);
    }

    public void configureHeaders(Map<String, String> headers, HeaderPredicate headerRule) {
        this.headers = headers;
        this.headerRule = headerRule;
    }

    public void addUrlRewriter(UrlRewriter rewriter) {
        rewriters.add(rewriter);
    }

    @Override
    public void onLoadResource(android.webkit.WebView view, String url) {
        // Calendar URLs never reach the parent's onLoadResource.
        if (!url.contains(calendarMarker)) {
            super.onLoadResource(view, url);
            return;
        }

        Toast.makeText(context, R.string.articles_opening_calendar, Toast.LENGTH_SHORT).show();

        // Headers are sent only when configured and the predicate accepts this URL; otherwise an
        // empty map is passed, not null.
        calendarOpener.load(url, headers != null && headerRule.test(url) ? headers : new HashMap<>(), new FileIntentCallback() {
            @Override
            public void onEmpty() {
                postToMainThread(() ->
                        Toast.makeText(context, R.string.network_api_error, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onIntentReady(Intent result) {
                try {
                    // Any exception from starting the Intent, such as no app able to handle it,
                    // shows the no-calendar toast instead of propagating.
                    context.startActivity(result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                    postToMainThread(() ->
                            Toast.makeText(context, R.string.articles_no_calendar_found, Toast.LENGTH_SHORT).show());
                }
            }
        });
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        // Only URLs the parent's link handling declines reach the rewriters.
        if (super.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        final String rewritten = shouldHandleLocally(url);
        // Each step gets the rewritten URL; loadRedirect also gets the original, to tell whether
        // rewriting changed anything.
        return handleUrl(rewritten) ||
                loadWithHeaders(view, rewritten) ||
                loadRedirect(view, url, rewritten) ||
                handleFallback();
    }

    /**
     * From Lollipop on the WebView calls this overload; the article's own routing above must run for
     * it too.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
