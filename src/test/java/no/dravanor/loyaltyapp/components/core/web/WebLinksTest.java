package no.dravanor.loyaltyapp.components.core.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.core.ForceLocaleApplication;

/**
 * The web view's link rules (tel:, mailto:, mobile events, web links rewritten to deep links) and
 * its loading / content / error switching in the forced language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WebLinksTest.NorwegianApp.class)
public class WebLinksTest {

    public static class NorwegianApp extends Application implements ForceLocaleApplication {
        @Override
        public Locale getLocale() {
            return new Locale("nb", "NO");
        }
    }

    private Activity activity;
    private final List<String> events = new ArrayList<>();
    private final List<Uri> mapped = new ArrayList<>();
    private LinkHandlingWebViewClient client;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewListener listener = new WebViewListener() {
            @Override public void onLoadStarted() { events.add("started"); }
            @Override public void onLoadSucceeded() { events.add("succeeded"); }
            @Override public void onLoadFailed() { events.add("failed"); }
        };
        UriMapper<Runnable> mapper = new UriMapper<Runnable>() {
            @Override
            public Runnable map(final Uri uri) {
                mapped.add(uri);
                if (!uri.getPath().startsWith("/offers")) {
                    return null;
                }
                return new Runnable() {
                    @Override
                    public void run() {
                        events.add("opened " + uri);
                    }
                };
            }
        };
        MobileEventListener mobileEvents = new MobileEventListener() {
            @Override
            public void onMobileEvent(String eventType, int identifier, String displayName) {
                events.add(eventType + " " + identifier + " " + displayName);
            }
        };
        client = new LinkHandlingWebViewClient(listener, activity, mapper, mobileEvents);
    }

    private boolean tap(String url) {
        return client.shouldOverrideUrlLoading(new WebView(activity), url);
    }

    @Test
    public void phoneAndMailLinksOpenTheirApps() {
        assertTrue(tap("tel:+4722334455"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+4722334455", dial.getDataString());

        assertTrue(tap("mailto:club@example.no"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:club@example.no", mail.getDataString());
    }

    @Test
    public void mobileEventLinksGoToTheListener() {
        assertTrue(tap("https://www.example.no/news?mobile_event_type=article&article_id=42&slug=summer-sale"));
        assertEquals("article 42 summer-sale", events.get(events.size() - 1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void webLinksAreRewrittenToDeepLinks() {
        assertTrue(tap("https://demomall.example.no/offers/7?coll=3&item=9&utm=x"));
        assertEquals("demomall://app/offers/7?coll=3&item=9", mapped.get(0).toString());
        assertTrue(events.contains("opened demomall://app/offers/7?coll=3&item=9"));

        mapped.clear();
        // Three path segments leave the path out; c/i stand in for coll/item. Unmapped: the web view loads it.
        assertFalse(tap("https://demomall.example.no/about/us/more?c=1&i=2"));
        assertEquals("demomall://app/?c=1&i=2", mapped.get(0).toString());
    }

    @Test
    public void loadingIsReportedUntilTheFirstPageFinishesOnline() {
        WebView webView = new WebView(activity);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        tap("https://demomall.example.no/about");
        shadowOf(mobile).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        client.onPageFinished(webView, "https://demomall.example.no/about");
        tap("https://demomall.example.no/about");
        shadowOf(mobile).setConnectionStatus(NetworkInfo.State.CONNECTED);
        client.onPageFinished(webView, "https://demomall.example.no/about");
        tap("https://demomall.example.no/about");

        assertEquals("[started, failed, started, succeeded]", events.toString());
    }

    @Test
    public void fragmentLoadsAPendingUrlAndSwitchesStates() {
        WebViewFragment fragment = new WebViewFragment();
        fragment.loadUrl(Uri.parse("https://demomall.example.no/home"));
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The application's forced language is applied to its resources.
        assertEquals(new Locale("nb", "NO"), activity.getApplication().getResources().getConfiguration().getLocales().get(0));
        WebView webView = (WebView) activity.findViewById(no.dravanor.loyaltyapp.components.core.R.id.contentView);
        assertEquals("https://demomall.example.no/home", shadowOf(webView).getLastLoadedUrl());
        View loading = activity.findViewById(no.dravanor.loyaltyapp.components.core.R.id.loadingView);
        TextView error = (TextView) activity.findViewById(no.dravanor.loyaltyapp.components.core.R.id.errorView);

        fragment.onLoadStarted();
        assertEquals(View.VISIBLE, loading.getVisibility());
        fragment.onLoadFailed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(activity.getString(no.dravanor.loyaltyapp.components.core.R.string.no_internet_connection), error.getText().toString());

        fragment.onLoadStarted();
        fragment.onLoadSucceeded();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
    }
}
