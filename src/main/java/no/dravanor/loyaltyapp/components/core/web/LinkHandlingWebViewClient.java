/*
 * Intercepts WebView navigation in two steps. handleUrl first acts on a URL: it dials, opens mail,
 * forwards a mobile event or runs a deep-link action. shouldHandleLocally then tells the WebView
 * whether to skip loading that URL. Deep links are found by rewriting the web URL into a
 * scheme-based URI and asking the UriMapper for an action. Finished pages are checked against
 * network availability before success or failure is reported to the listener.
 */
package no.dravanor.loyaltyapp.components.core.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

/**
 * Reports page loading to a {@link WebViewListener} and handles tel:, mailto:, mobile event
 * and deep links itself.
 */
public class LinkHandlingWebViewClient extends WebViewClient {
    private final Context context;
    private final WebViewListener listener;
    /**
     * Set only when a page finishes with the network up, and never cleared here, so onLoadStarted
     * is reported only for navigation before the first successful load.
     */
    private boolean pageFinished;
    /**
     * May be null, like mobileEventListener; the matching feature is then skipped.
     */
    private UriMapper deepLinkHandler;
    private MobileEventListener mobileEventListener;

    /**
     * Create a WebViewClient for the associated {@link WebViewFragment}.
     *
     * The {@link WebViewListener} interface exposes the loading status the WebView and the
     * network connectivity.
     */
    public LinkHandlingWebViewClient(WebViewListener listener, Context context, UriMapper deepLinkHandler, MobileEventListener mobileEventListener) {
        this.listener = listener;
        this.context = context;
        this.deepLinkHandler = deepLinkHandler;
        this.mobileEventListener = mobileEventListener;
    }

    /**
     * Uses the same tests as handleUrl, with one difference: a deep link counts only when the
     * mapper returns an action. A mobile_event_type URL counts even if handleMobileEvent drops the
     * event. The null-host test has to come before toDeepLinkUri, which splits the host without
     * checking it.
     */
    private boolean shouldHandleLocally(String url) {
        return url.startsWith("tel:") ||
                url.startsWith("mailto:") ||
                url.contains("mobile_event_type") ||
                (this.deepLinkHandler != null && Uri.parse(url).getHost() != null
                        && this.deepLinkHandler.map(toDeepLinkUri(url)) != null);
    }

    private Uri toDeepLinkUri(String url) {
        Uri u = Uri.parse(url);
        String result = "";

        result += u.getHost().split("\\.")[0] + "://app/";

        if (u.getPathSegments().size() == 1) {
            result += u.getPathSegments().get(0);
        } else if (u.getPathSegments().size() == 2) {
            result += u.getPathSegments().get(0) + "/" + u.getPathSegments().get(1);
        }

        // coll/item wins over c/i when both pairs are present; values go in as getQueryParameter
        // decoded them, without re-encoding.
        if (u.getQueryParameterNames().contains("coll") && u.getQueryParameterNames().contains("item")) {
            result += "?coll=" + u.getQueryParameter("coll") + "&item=" + u.getQueryParameter("item");
        } else if (u.getQueryParameterNames().contains("c") && u.getQueryParameterNames().contains("i")) {
            result += "?c=" + u.getQueryParameter("c") + "&i=" + u.getQueryParameter("i");
        }
        return Uri.parse(result);
    }

    /**
     * A URL with a host but no mapped action falls through with nothing done, and
     * shouldHandleLocally then lets the WebView load it.
     */
    private void handleUrl(String url) {
        Intent intent;
        if (url.startsWith("tel:")) {
            Uri parsedUrl = Uri.parse(url);

            intent = new Intent(Intent.ACTION_DIAL, parsedUrl);
            context.startActivity(intent);
        } else if (url.startsWith("mailto:")) {
            Uri parsedUrl = Uri.parse(url);

            intent = new Intent(Intent.ACTION_VIEW, parsedUrl);
            context.startActivity(intent);
        } else if (url.contains("mobile_event_type")) {
            handleMobileEvent(url);
        } else if (this.deepLinkHandler != null && Uri.parse(url).getHost() != null) {
            Uri parsedUrl = toDeepLinkUri(url);
            Runnable r = this.deepLinkHandler.map(parsedUrl);
            if (r != null) {
                r.run();
            }
        }
    }

    private void handleMobileEvent(String url) {
        Uri parsedUrl = Uri.parse(url);
        String eventType = parsedUrl.getQueryParameter("mobile_event_type");
        String articleId = parsedUrl.getQueryParameter("article_id");
        String slug = parsedUrl.getQueryParameter("slug");

        // The event is dropped silently unless a listener is set and all three parameters are
        // present and non-empty. An article_id that is not a decimal int makes Integer.parseInt
        // throw NumberFormatException.
        if (this.mobileEventListener != null &&
                eventType != null && !eventType.isEmpty() &&
                articleId != null && !articleId.isEmpty() &&
                slug != null && !slug.isEmpty()) {
            this.mobileEventListener.onMobileEvent(eventType, Integer.parseInt(articleId), slug);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Scroll back to the top after a short delay.
        view.postDelayed(ScrollToTopRunnable.create(view), 300L);

        // A finished page counts as loaded only while the network is available; otherwise
        // onLoadFailed is reported and pageFinished stays false.
        if (NetworkAvailabilityChecker.isNetworkAvailable(context)) {
            listener.onLoadSucceeded();
            pageFinished = true;
        } else {
            listener.onLoadFailed();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();

        if (!pageFinished) {
            listener.onLoadStarted();
        }

        handleUrl(url);
        // True stops the WebView from loading the URL itself; false lets it navigate there
        // normally.
        return shouldHandleLocally(url);
    }

    /**
     * Same logic as the request-based overload, so either callback the platform uses behaves
     * alike.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!pageFinished) {
            listener.onLoadStarted();
        }

        handleUrl(url);
        return shouldHandleLocally(url);
    }
}
