/*
 * Retained fragment hosting a WebView. It switches between a progress bar, the page and an error
 * text as the WebViewClient reports loading through the WebViewListener callbacks. loadUrl and
 * setWebViewClient may be called before the view exists: their values wait in fields until
 * onViewCreated. onViewCreated configures the WebView, restores saved history and then runs any
 * pending load. Pause, resume and state saving are forwarded to the WebView.
 */
package no.dravanor.loyaltyapp.components.core.web;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import no.dravanor.loyaltyapp.components.base.state.StateAnimations;
import no.dravanor.loyaltyapp.components.common.ui.LocaleHelper;
import no.dravanor.loyaltyapp.components.common.ui.view.BrandedProgressBar;
import no.dravanor.loyaltyapp.components.core.ForceLocaleApplication;
import no.dravanor.loyaltyapp.components.core.R;

public final class WebViewFragment extends Fragment implements WebViewListener {
    private TextView errorTextView;
    /**
     * Starts empty and never becomes null; loadUrl replaces it with the caller's map itself.
     */
    private Map<String, String> headers = new HashMap<>();
    private BrandedProgressBar progressBar;
    /**
     * Set when loadUrl runs before onViewCreated, and cleared there just before the stored url and
     * headers are replayed.
     */
    private boolean pendingLoad = false;
    private WebView webView;
    /**
     * Holds only a client supplied before the view exists, or the default made in onViewCreated.
     * Later setWebViewClient calls go straight to the WebView and leave this field as it is.
     */
    private WebViewClient webViewClient;
    private Uri url;

    private void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void onLoadStarted() {
        // The isAdded check skips the view switch whenever the fragment is not attached to an
        // activity.
        if (isAdded()) {
            StateAnimations.showLoading(progressBar, webView, errorTextView);
        }
    }

    public void loadUrl(Uri url) {
        loadUrl(url, Collections.<String, String>emptyMap());
    }

    /**
     * A null url becomes Uri.EMPTY and null headers an empty map, so neither field is null
     * afterwards. Before the view exists the values are stored and loaded once it is created.
     */
    public void loadUrl(Uri url, Map<String, String> headers) {
        this.url = (url == null) ? Uri.EMPTY : url;
        this.headers = (headers == null) ? Collections.<String, String>emptyMap() : headers;

        if (webView != null) {
            webView.loadUrl(this.url.toString(), this.headers);
        } else {
            pendingLoad = true;
        }
    }

    /**
     * Before the view exists the client is stored, and onViewCreated then uses it instead of
     * building the default LinkHandlingWebViewClient.
     */
    public void setWebViewClient(WebViewClient webViewClient) {
        if (webView == null) {
            this.webViewClient = webViewClient;
        } else {
            webView.setWebViewClient(webViewClient);
        }
    }

    @Override
    public void onLoadSucceeded() {
        if (isAdded()) {
            StateAnimations.showContent(progressBar, webView, errorTextView);
        }
    }

    @Override
    public void onLoadFailed() {
        if (isAdded()) {
            StateAnimations.showError(progressBar, webView, errorTextView);
        }
    }

    public boolean canGoBack() {
        if (webView == null) {
            return false;
        } else {
            return webView.canGoBack();
        }
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The cast fails unless the application implements ForceLocaleApplication; the catch
            // then only logs an error and no locale is applied. A null locale also leaves the
            // current one in place.
            Locale locale =  ((ForceLocaleApplication) getActivity().getApplication()).getLocale();
            if (locale != null) {
                LocaleHelper.applyLocale(getActivity().getApplication(), locale);
            }
        } catch (ClassCastException e) {
            Log.e("Error", "Application class must implement ForceLocaleApplication interface!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps url, headers, pendingLoad and webViewClient across
        // configuration changes, while the views are rebuilt and looked up again in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_webview, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (webView != null) {
            // Writes the WebView's back/forward history into the bundle that onViewCreated later
            // hands to restoreState.
            webView.saveState(outState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        errorTextView = (TextView) view.findViewById(R.id.errorView);
        progressBar = (BrandedProgressBar) view.findViewById(R.id.loadingView);
        webView = (WebView) view.findViewById(R.id.contentView);

        // Fixed text, in line with the default client, which calls onLoadFailed only when no
        // network is available.
        errorTextView.setText(R.string.no_internet_connection);
        // The WebView is always configured, and with saved state the history is restored too.
        // A default LinkHandlingWebViewClient is created, unless setWebViewClient
        // supplied one earlier.
        webViewClient = (webViewClient == null) ? new LinkHandlingWebViewClient(this, getActivity(), null, null) : webViewClient;

        configureWebView();

        // History is restored before the pending load, so a URL requested meanwhile is loaded on
        // top of the restored pages.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }

        if (pendingLoad) {
            // Cleared before calling loadUrl, which now finds the WebView and loads at once
            // instead of setting the flag again.
            pendingLoad = false;
            loadUrl(url, headers);
        }
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }
}
