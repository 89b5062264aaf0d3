/*
 * Builds the home screen against a freshly started StubServer for each test and calls its
 * WebViewClient directly to check where links go and which of the loading, content and error views
 * is shown. The states helper idles the main looper before reading visibilities as a V and G
 * string. Connectivity is switched through the shadow of the mobile network info, so one
 * page-finished call can end in either the error or the content state.
 */
package no.dravanor.loyaltyapp.components.core.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.dravanor.loyaltyapp.app.HomeWebActivity;
import no.dravanor.loyaltyapp.components.core.R;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity;
import no.dravanor.loyaltyapp.stubserver.StubServer;

/**
 * The web view's link rules and its loading / content / error switching, on the app's home page
 * (HomeWebActivity's LinkHandlingWebViewClient with the app's link routes).
 */
@RunWith(RobolectricTestRunner.class)
public class WebLinksTest {
    /**
     * Rebuilt in setUp for every test, so no state carries over from one test to the next.
     */
    private HomeWebActivity home;
    private WebView page;
    private WebViewClient client;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        home = Robolectric.buildActivity(HomeWebActivity.class).setup().get();
        page = (WebView) home.findViewById(R.id.contentView);
        client = shadowOf(page).getWebViewClient();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Visibility of loading, content and error, as "VGG" (V visible, G gone), once the switch has run. */
    private String states() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.loadingView, R.id.contentView, R.id.errorView}) {
            s.append(home.findViewById(id).getVisibility() == View.VISIBLE ? 'V' : 'G');
        }
        return s.toString();
    }

    @Test
    public void mailLinksOpenTheMailAppAndAWebLinkOfTwoPathSegmentsItsScreen() {
        // A mailto link is taken over and opened with a VIEW intent holding the same address.
        assertTrue(client.shouldOverrideUrlLoading(page, "mailto:club@example.no"));
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:club@example.no", mail.getDataString());

        // A link on the app's host with two path segments is mapped to a screen; this one opens
        // ConsentsActivity.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://demomall.example.no/prl/con"));
        assertEquals(ConsentsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aLinkWithoutAHostIsNotTakenForAnAppLink() {
        // Without a host the link is not routed to an app screen, and returning false leaves it to
        // the WebView.
        assertFalse(client.shouldOverrideUrlLoading(page, "sms:+4712345678"));
    }

    @Test
    public void afterARotationThePageKeepsItsScriptsAndLinkRules() {
        // recreate() rebuilds the activity as a rotation would, and the new WebView must still
        // have JavaScript enabled and the link-handling client.
        WebView rotated = (WebView) Robolectric.buildActivity(HomeWebActivity.class).setup().recreate().get()
                .findViewById(R.id.contentView);
        assertTrue(rotated.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(rotated).getWebViewClient().shouldOverrideUrlLoading(rotated, "mailto:club@example.no"));
    }

    @Test
    public void loadingIsShownUntilTheFirstPageFinishesOnlineAndOfflineTheError() {
        NetworkInfo mobile = ((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // The first navigation shows only the loading view.
        client.shouldOverrideUrlLoading(page, "https://www.example.com/about");
        assertEquals("VGG", states());
        shadowOf(mobile).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        // Finishing the page while offline shows the error view with the no-connection message.
        client.onPageFinished(page, "https://www.example.com/about");
        assertEquals("GGV", states());
        assertEquals(home.getString(R.string.no_internet_connection), ((TextView) home.findViewById(R.id.errorView)).getText().toString());

        client.shouldOverrideUrlLoading(page, "https://www.example.com/about");
        assertEquals("VGG", states());
        shadowOf(mobile).setConnectionStatus(NetworkInfo.State.CONNECTED);
        // Finishing the page while online shows the content.
        client.onPageFinished(page, "https://www.example.com/about");
        assertEquals("GVG", states());
        // Once a page has loaded successfully, later navigations do not bring the loading view
        // back.
        client.shouldOverrideUrlLoading(page, "https://www.example.com/about");
        assertEquals("later taps show no loading", "GVG", states());
    }
}
