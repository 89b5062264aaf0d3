/*
 * Runnable that scrolls one WebView back to its top-left corner; LinkHandlingWebViewClient posts
 * one with a delay after each finished page.
 */
package no.dravanor.loyaltyapp.components.core.web;

import android.webkit.WebView;

final class ScrollToTopRunnable implements Runnable {
    private final WebView webView;

    private ScrollToTopRunnable(WebView webView) {
        this.webView = webView;
    }

    public static Runnable create(WebView view) {
        return new ScrollToTopRunnable(view);
    }

    @Override
    public void run() {
        this.webView.scrollTo(0, 0);
    }
}
