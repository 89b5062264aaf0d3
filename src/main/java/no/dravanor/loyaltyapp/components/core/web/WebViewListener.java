package no.dravanor.loyaltyapp.components.core.web;

/**
 * Loading-state callbacks that LinkHandlingWebViewClient reports to, for example WebViewFragment.
 */
public interface WebViewListener {
    void onLoadStarted();

    void onLoadSucceeded();

    void onLoadFailed();
}
