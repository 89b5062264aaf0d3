/*
 * Shows a URL in a WebView inside a retained fragment and switches between loading, content and
 * error views as the WebViewListener callbacks arrive. loadUrl() may run before the view exists.
 * In that case onViewCreated() replays the stored uri and headers, or restores saved WebView
 * state, once the views are found. A client supplied beforehand is installed then; otherwise a
 * LinkHandlingWebViewClient bound to the current activity is used.
 */
package no.dravanor.loyaltyapp.components.articles;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import no.dravanor.loyaltyapp.components.core.web.LinkHandlingWebViewClient;
import no.dravanor.loyaltyapp.components.core.web.WebViewListener;

public class CustomWebViewFragment extends Fragment implements WebViewListener {

    private Uri uri;
    /**
     * Set when loadUrl() runs with no WebView yet; onViewCreated() loads the stored uri and then
     * clears this flag.
     */
    private boolean pendingLoad;
    private Map<String, String> headers = new HashMap<>();
    private WebView webView;
    private TextView errorView;
    private BrandedProgressBar loadingView;
    private WebViewClient webViewClient;

    private void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(webViewClient);
    }

    /**
     * The loading animation starts only when the loading view is not already visible, so repeated
     * start callbacks don't restart it. Nothing happens while the fragment is not added.
     */
    @Override
    public void onLoadStarted() {
        if (isAdded()) {
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
                StateAnimations.showLoading(loadingView, webView, errorView);
            }
        }
    }

    /**
     * Null arguments become Uri.EMPTY and an empty map, so later reloads never pass null to
     * WebView.loadUrl.
     */
    public void loadUrl(Uri uri, Map<String, String> headers) {
        this.uri = uri != null ? uri : Uri.EMPTY;
        this.headers = headers != null ? headers : Collections.<String, String>emptyMap();

        onLoadStarted();
        if (webView != null) {
            webView.loadUrl(this.uri.toString(), this.headers);
        } else {
            pendingLoad = true;
        }
    }

    /**
     * Once a view exists, the client goes straight to the WebView and is not stored. A view
     * created after onDestroyView() therefore gets the previously stored client or the default
     * one.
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
            StateAnimations.showContent(loadingView, webView, errorView);
        }
    }

    @Override
    public void onLoadFailed() {
        if (isAdded()) {
            StateAnimations.showError(loadingView, webView, errorView);
        }
    }

    /**
     * Returns false while no view exists, for example between onDestroyView() and the next
     * onViewCreated().
     */
    public boolean canGoBack() {
        if (webView == null) {
            return false;
        }

        return webView.canGoBack();
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    /**
     * Applies the application's forced locale, when it returns one, on each activity creation; an
     * application that is not a ForceLocaleApplication only produces a log entry.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Locale forceLocale;
        try {
            forceLocale = ((ForceLocaleApplication) getActivity().getApplication())
                    .getLocale();
            if (forceLocale != null) {
                LocaleHelper.applyLocale(getActivity().getApplication(), forceLocale);
            }
        } catch (ClassCastException e) {
            Log.e("Error", "Application class must implement ForceLocaleApplication interface!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment object survives activity recreation and keeps uri, headers and the supplied
        // client, while its views are rebuilt through onViewCreated().
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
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
            webView.saveState(outState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        errorView = (TextView) view.findViewById(R.id.errorView);
        loadingView = (BrandedProgressBar) view.findViewById(R.id.loadingView);
        webView = (WebView) view.findViewById(R.id.contentView);
        errorView.setText(R.string.no_internet_connection);
        WebViewClient suppliedClient = webViewClient;
        if (webViewClient == null) {
            webViewClient = new LinkHandlingWebViewClient(this, getActivity(), null, null);
        }
        configureWebView();
        // The default client is bound to the current activity, so it is not kept across views.
        webViewClient = suppliedClient;
        // A load requested before the view existed takes precedence over saved state; loadUrl()
        // shows the loading state again before it loads.
        if (pendingLoad) {
            loadUrl(uri, headers);
            pendingLoad = false;
        } else if ((savedInstanceState == null || webView.restoreState(savedInstanceState) == null)
                && uri != null) {
            // Reached only when there is no saved bundle, or restoreState() returned null because
            // nothing could be restored, and only if loadUrl() has been called before.
            loadUrl(uri, headers);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The instance is retained, so these references are dropped to keep the old view hierarchy
        // from outliving its activity. loadUrl(), canGoBack(), goBack() and the lifecycle
        // overrides check webView for null afterwards.
        webView = null;
        errorView = null;
        loadingView = null;
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }
}
