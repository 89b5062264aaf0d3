/*
 * Drives the refer-a-friend screen the way a member meets it: open passes the deep link through
 * AppLinkingActivity, logIn puts a real token pair from the stub server into the identity session,
 * and await pumps the main looper while campaign data loads off the main thread. logIn and await
 * are public and static because other test classes reuse them. Each test gets a fresh server, and
 * lastVersionCheck from DeepLinkTest is set to the current time before any screen opens.
 */
package no.dravanor.loyaltyapp.components.referfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static no.dravanor.loyaltyapp.components.app_linking.DeepLinkTest.lastVersionCheck;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingActivity;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.stubserver.IdentityEndpoints;
import no.dravanor.loyaltyapp.stubserver.ReferFriendEndpoints;
import no.dravanor.loyaltyapp.stubserver.StubServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Refer a friend from the deep link "raf", against the stand-in server: member 101 (Anna) is in the
 * campaign with 2 of 5 friends recruited.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferFriendTest {
    /**
     * The link the stub server issues for member 101; both the share text and the clipboard must
     * carry it exactly.
     */
    private static final String LINK = "https://demomall.deeplinks.example/join?raf=ANNA101";
    private static final String TERMS = "I agree that the club may tell the friends I invite that the invitation came from me.";

    /**
     * Restarted for every test, so received() holds only the current test's requests.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        lastVersionCheck(System.currentTimeMillis());
    }

    @Test
    public void theMemberAcceptsTheTermsOnceSeesTheStampsAndSharesOrCopiesTheLink() throws Exception {
        logIn();
        ReferFriendActivity activity = open();
        // The campaign loads asynchronously; the content view is shown only once the data has
        // arrived.
        await(() -> activity.findViewById(R.id.raf_content).isShown());
        assertEquals("Bring a friend to the club", text(activity, R.id.raf_campaign_title));
        assertEquals("2 of 5", text(activity, R.id.recruitment_counter));
        assertEquals("You have recruited 2 of 5 friends.", text(activity, R.id.recruitment_message));
        assertEquals("Your invitation link", text(activity, R.id.share_link_title));

        // On a first visit, the terms dialog opens by itself once the campaign has loaded.
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(TERMS, ((TextView) terms.findViewById(android.R.id.message)).getText().toString());
        // declined: no link yet, the invite button asks again
        terms.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.findViewById(R.id.raf_share_container).isShown());
        // Declining hides the link, and the invite button brings the same terms back.
        activity.findViewById(R.id.raf_invite_button).performClick();
        terms = (AlertDialog) ShadowDialog.getLatestDialog();
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.raf_share_container).isShown());
        assertFalse(activity.findViewById(R.id.raf_invite_button).isShown());

        activity.findViewById(R.id.share_link_button).performClick();
        // Sharing starts a chooser, and the actual send intent is wrapped in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join the club with my link: " + LINK, send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.copy_link_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the accepted terms are kept: the next visit asks nothing and offers the link at once
        Dialog asked = ShadowDialog.getLatestDialog();
        // Holding on to the latest dialog first lets the test prove that the second visit opened
        // no new one.
        ReferFriendActivity again = open();
        await(() -> again.findViewById(R.id.raf_content).isShown());
        assertEquals(asked, ShadowDialog.getLatestDialog());
        assertTrue(again.findViewById(R.id.raf_share_container).isShown());
        // The terms button reopens the stored terms read-only: no decline button is shown.
        again.findViewById(R.id.raf_terms_button).performClick();
        AlertDialog accepted = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the stored terms are shown", accepted.isShowing());
        assertEquals(TERMS, ((TextView) accepted.findViewById(android.R.id.message)).getText().toString());
        assertFalse("nothing left to decline", accepted.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
    }

    @Test
    public void withoutASessionTheScreenAsksForALogin() {
        // Without a session, the screen must not call the campaign endpoint at all.
        ReferFriendActivity activity = open();
        assertEquals(activity.getString(R.string.raf_not_logged_in), text(activity, R.id.raf_message));
        assertTrue("nothing asked of the server", campaignRequests().isEmpty());
        activity.findViewById(R.id.raf_login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the login is offered", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aGuestWhoLogsInFromTheScreenComesBackToTheCampaign() throws Exception {
        // The controller is kept so the lifecycle can be driven: the screen is stopped as if the
        // login covered it, the login happens, and after restart and resume the campaign must load
        // without opening the screen again.
        org.robolectric.android.controller.ActivityController<ReferFriendActivity> screen =
                Robolectric.buildActivity(ReferFriendActivity.class).setup();
        screen.get().findViewById(R.id.raf_login_button).performClick();
        screen.pause().stop();
        logIn();
        screen.restart().resume();
        await(() -> screen.get().findViewById(R.id.raf_content).isShown());
        assertEquals("2 of 5", text(screen.get(), R.id.recruitment_counter));
    }

    @Test
    public void anEndedCampaignSaysSo() throws Exception {
        logIn();
        // From here on, the stub reports no running campaign, and the screen must show its
        // no-campaign message.
        ReferFriendEndpoints.endCampaign();
        ReferFriendActivity activity = open();
        await(() -> activity.findViewById(R.id.raf_message).isShown());
        assertEquals(activity.getString(R.string.raf_no_campaign), text(activity, R.id.raf_message));
    }

    @Test
    public void anExpiredTokenIsRenewedAndTheCampaignLoadedAgain() throws Exception {
        logIn();
        // The first campaign request is rejected with the expired token; the screen renews the
        // token and asks again, so exactly two requests with different Authorization headers reach
        // the server.
        IdentityEndpoints.expireAccessTokens();
        ReferFriendActivity activity = open();
        await(() -> activity.findViewById(R.id.raf_content).isShown());
        assertEquals("2 of 5", text(activity, R.id.recruitment_counter));
        List<StubServer.Request> asked = campaignRequests();
        assertEquals(2, asked.size());
        assertNotEquals(asked.get(0).header("Authorization"), asked.get(1).header("Authorization"));
    }

    /** Logs member 101 in as the app's login does: tokens from the server into the session, then the post-login operation. */
    public static void logIn() throws Exception {
        // Uses a synchronous OkHttp call on the test thread; the base URL comes from the system
        // property that StubServer publishes.
        App app = (App) RuntimeEnvironment.getApplication();
        JsonObject credentials = new JsonObject();
        credentials.addProperty("grant_type", "password");
        credentials.addProperty("identifier_type", "email");
        credentials.addProperty("identifier", "anna@example.com");
        credentials.addProperty("password", "secret123");
        Request request = new Request.Builder()
                .url(System.getProperty(StubServer.URL_PROPERTY) + "/demomall/members/oauth/token")
                .header("X-Client-Authorization", "demomall-android")
                .post(RequestBody.create(MediaType.parse("application/json"), credentials.toString())).build();
        JsonObject tokens = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string())
                .getAsJsonObject();
        IdentityManager identity = (IdentityManager) app.getAppComponent().getIdentitySession();
        // The member id comes from resource_owner_id in the token response, and 5101 is passed as
        // given.
        identity.storeAccount("anna@example.com", tokens.get("refresh_token").getAsString(),
                tokens.get("access_token").getAsString(), tokens.get("resource_owner_id").getAsInt(), 5101);
        app.getAppComponent().getIdentityManager().onStatusChanged(identity.getSession());
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 s of wall time. Each pass sleeps 10 ms and advances the main looper's
        // clock by 20 ms, so delayed posts also run. The condition is checked once more at the
        // end, and a miss fails the assertion.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The screen as the deep link opens it. */
    private static ReferFriendActivity open() {
        // The deep link must make AppLinkingActivity start ReferFriendActivity. The screen is then
        // built from that exact intent, so it receives the same data and extras as it would on a
        // device.
        Robolectric.buildActivity(AppLinkingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("demomall://app/raf"))).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReferFriendActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ReferFriendActivity.class, started).setup().get();
    }

    private static String text(ReferFriendActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<StubServer.Request> campaignRequests() {
        List<StubServer.Request> requests = new ArrayList<>(server.received());
        // Keeps only requests whose path ends with the campaign endpoint, in the order they
        // arrived.
        requests.removeIf(request -> !request.path.endsWith("/mobile/raf-campaign"));
        return requests;
    }
}
