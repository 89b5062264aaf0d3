/*
 * Home screen. It builds a WebComponent for this activity from the application's root component,
 * lets inject fill appTracker, and uses the component's navigation host for layout, toolbar and
 * drawer. It then finds or adds the web fragment, attaches the link-handling client, loads the
 * page URL and records a page view under getPageName. WebActivity reuses all of this and overrides
 * only inject and getPageName. Back presses walk the web history first, and onDestroy flushes
 * queued tracking events.
 */
package no.dravanor.loyaltyapp.app;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import no.dravanor.loyaltyapp.app.di.ActivityHolder;
import no.dravanor.loyaltyapp.app.di.AppModule;
import no.dravanor.loyaltyapp.app.di.component.WebComponent;
import no.dravanor.loyaltyapp.app.di.component.WebComponentImpl;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.config.WebConfig;
import no.dravanor.loyaltyapp.components.config.ConfigProvider;
import no.dravanor.loyaltyapp.components.config.ResourceIds;
import no.dravanor.loyaltyapp.components.core.web.LinkHandlingWebViewClient;
import no.dravanor.loyaltyapp.components.core.web.WebViewFragment;

/**
 * The home screen: the mall's home page in a WebViewFragment, with the drawer. Links in the page
 * go through LinkHandlingWebViewClient: tel: and mailto: to the phone's apps, app links to the
 * app's screens.
 */
public class HomeWebActivity extends AppCompatActivity {
    /**
     * Package-private so the members injector can set it; it stays null until inject runs.
     */
    AppTracker appTracker;

    private NavigationHost navigationHost;
    private WebViewFragment webViewFragment;
    private WebConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebComponent component = WebComponentImpl.builder()
                .setAppComponent(((App) getApplication()).getAppComponent())
                .setActivityHolder(new ActivityHolder(this))
                .build();
        // Must run before anything uses appTracker. Subclasses override inject to call their own
        // injector method.
        inject(component);
        navigationHost = component.getNavigationHost();
        navigationHost.setContentLayout(ResourceIds.LayoutIds.activity_web);
        navigationHost.setupToolbar(ResourceIds.ViewIds.toolbar);

        // The cast works because App implements ConfigProvider.
        config = ((ConfigProvider) getApplication()).getWebConfig();
        webViewFragment = (WebViewFragment) getFragmentManager()
                .findFragmentById(ResourceIds.ViewIds.activity_web_webview_fragment);
        // After a recreate, the fragment manager has already restored the fragment, so adding it
        // again would put a second web view into the same container.
        if (webViewFragment == null) {
            webViewFragment = new WebViewFragment();
            getFragmentManager().beginTransaction()
                    .add(ResourceIds.ViewIds.activity_web_webview_fragment, webViewFragment)
                    .commit();
        }
        webViewFragment.setWebViewClient(
                new LinkHandlingWebViewClient(webViewFragment, this, config.getHandler(), null));
        webViewFragment.loadUrl(Uri.parse(getPageUrl()));
        // Records "home" here and "hpa" from WebActivity, so the two entry points can be told
        // apart in analytics.
        config.getAnalytics().track(getPageName());
    }

    void inject(WebComponent component) {
        component.injectHomeWeb(this);
    }

    String getPageName() {
        return "home";
    }

    /** The club's home page, served beside the loyalty API. */
    static String getPageUrl() {
        // Example: with a base address B this returns B + "/demomall/mobile/home". The base is
        // read from the loyalty.api.url system property on every call.
        return AppModule.apiBaseUrl() + "/" + AppModule.API_LOYALTY_CLUB + "/mobile/home";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so a session change made while another
        // screen was on top is picked up.
        navigationHost.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation host gets the first chance to handle the item; items it leaves unhandled
        // fall through to the default handling.
        return navigationHost.handleOptionsItem(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's own history first; only on the first page does back leave
        // the activity.
        if (webViewFragment.canGoBack()) {
            webViewFragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Flushes events still queued in the tracker before this screen goes away.
        appTracker.clear();
    }
}
