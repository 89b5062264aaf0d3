/*
 * Covers flows that need a logged-in member: replacing an unverified number and verifying it by
 * link, expired or empty verification links, editing consents against a schema, and the launcher's
 * consents check. Each test starts on a fresh bus and server and logs in by phone. The stub
 * server's member records are read afterwards to see what was saved.
 */
package no.dravanor.loyaltyapp.components.identity;

import static no.dravanor.loyaltyapp.components.app_linking.DeepLinkTest.lastVersionCheck;
import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.await;
import static no.dravanor.loyaltyapp.components.identity.LoginTest.identity;
import static no.dravanor.loyaltyapp.components.identity.LoginTest.logInByPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonParser;

import no.dravanor.loyaltyapp.app.HomeWebActivity;
import no.dravanor.loyaltyapp.app.LauncherActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckStore;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;
import no.dravanor.loyaltyapp.components.welcome.WelcomePrefs;
import no.dravanor.loyaltyapp.stubserver.IdentityEndpoints;
import no.dravanor.loyaltyapp.stubserver.ProfileEndpoints;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerificationAndConsentsTest {
    private StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void loggedIn() throws Exception {
        LoginTest.freshEventBus();
        server = StubServer.start();
        identity().refresh();
        // Every test starts logged in as member 101 through the default number.
        logInByPhone(LoginActivity.createIntent(RuntimeEnvironment.getApplication(), null));
    }

    /** The screen with the extras a link hands it (the link route itself is in the verification test). */
    private static Activity openLink(String msisdn, String token) {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), VerifyMsisdnLinkActivity.class)
                .putExtra("msisdn", msisdn).putExtra("token", token);
        return LoginTest.start(VerifyMsisdnLinkActivity.class, link);
    }

    @org.junit.After
    public void end() {
        LoginTest.closeAll();
    }

    @Test
    public void newNumberIsSavedAndVerifiedByTheLinkSentToIt() throws Exception {
        // The setup's login is dropped so a different member can log in.
        identity().refresh();
        LoginActivity login = logInByPhone(LoginActivity.createIntent(RuntimeEnvironment.getApplication(), null), "93333333");
        // Login with this number hands the member on to verification, not home, as the seeded
        // record is unverified.
        Intent unverified = shadowOf(login).getNextStartedActivity();
        assertEquals(VerifyMsisdnActivity.class.getName(), unverified.getComponent().getClassName());
        // Tokens expire before the screen loads, so its calls must refresh and retry too.
        IdentityEndpoints.expireAccessTokens();
        final Activity screen = LoginTest.start(VerifyMsisdnActivity.class, unverified);
        // The screen fills in the current number once its load arrives, so the field is read only
        // after that.
        await(() -> "93333333".equals(((EditText) screen.findViewById(AppResources.Ids.msisdn)).getText().toString()));
        ((EditText) screen.findViewById(AppResources.Ids.msisdn)).setText("91111111");
        screen.findViewById(AppResources.Ids.primary).performClick();
        await(screen::isFinishing);
        // Member 103 now has the new number, but it stays unverified until the link is opened.
        assertEquals("unverified", IdentityEndpoints.member(103).get("sms_status").getAsString());
        // The verification token is recorded under "verify" for the new number in full form, "47"
        // plus "91111111".
        String token = IdentityEndpoints.sentCode("verify", "4791111111");

        // The link carries the number and token as query parameters, exactly as the sent link
        // would.
        final Activity link = LoginTest.followLink("demomall://app/vms?msisdn=4791111111&token=" + token,
                VerifyMsisdnLinkActivity.class);
        await(link::isFinishing);
        assertEquals("verified", IdentityEndpoints.member(103).get("sms_status").getAsString());
        // The stored number is the full form passed in the link.
        assertEquals("4791111111", IdentityEndpoints.member(103).get("msisdn").getAsString());
    }

    @Test
    public void expiredLinkSaysSo() throws Exception {
        // "not-sent" matches no recorded token, so the screen shows its error view instead of
        // finishing.
        final Activity wrong = openLink("4791234567", "not-sent");
        await(() -> wrong.findViewById(AppResources.Ids.errorView).getVisibility() == View.VISIBLE);

        // With no number and no token, the screen gives the expired toast at once, without any
        // server call.
        openLink(null, null);
        assertEquals(RuntimeEnvironment.getApplication().getString(AppResources.Strings.identity_verification_link_expired),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkWithoutNumberAndTokenSaysItExpired() {
        LoginTest.followLink("demomall://app/vms", VerifyMsisdnLinkActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(AppResources.Strings.identity_verification_link_expired),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberChangesAndSavesConsents() throws Exception {
        final Activity screen = LoginTest.start(ConsentsActivity.class, null);
        // Answer views exist only after the schema has loaded and the form has been built.
        await(() -> screen.findViewById(AppResources.Ids.consent_no_answer) != null);
        ((RadioButton) screen.findViewById(AppResources.Ids.consent_no_answer)).setChecked(true);
        screen.findViewById(AppResources.Ids.submit).performClick();
        // Member 101's newsletter status on the server turning false shows that the "no" answer
        // was sent.
        await(() -> !IdentityEndpoints.member(101).getAsJsonObject("consents").getAsJsonObject("newsletter").get("status").getAsBoolean());
        await(() -> screen.findViewById(AppResources.Ids.contentView).getVisibility() == View.VISIBLE);
        // Content with no retry view means the save finished without an error state.
        assertEquals(View.GONE, screen.findViewById(AppResources.Ids.errorRetry).getVisibility());
    }

    @Test
    public void aConsentThatTheOrderLeavesOutIsStillOffered() throws Exception {
        // The schema gains an "sms" consent that "consents_order" does not list. The order also
        // gains "post".
        ProfileEndpoints.schema().getAsJsonObject("consents").add("sms", JsonParser.parseString("{\"type\":\"boolean\"}"));
        ProfileEndpoints.schema().getAsJsonArray("consents_order").add("post");
        final Activity screen = LoginTest.start(ConsentsActivity.class, null);
        await(() -> screen.findViewById(AppResources.Ids.consent_no_answer) != null);
        // The form tags each field "field:" plus the consent key, so a view tagged "field:sms"
        // means the unlisted consent was still offered.
        assertNotNull(screen.getWindow().getDecorView().findViewWithTag("field:sms"));
    }

    @Test
    public void aDueConsentsCheckOpensTheAcceptanceAndIsRecordedOnceAnswered() throws Exception {
        // With the welcome already seen and the version check just done, the launcher is expected
        // to start the acceptance first.
        WelcomePrefs.markWelcomeSeen(RuntimeEnvironment.getApplication());
        lastVersionCheck(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoginTest.start(LauncherActivity.class, null);
        Intent acceptance = nextStarted();
        assertEquals(ConsentsAcceptanceActivity.class.getName(), acceptance.getComponent().getClassName());
        // The home screen is also started, behind the acceptance.
        assertEquals("over home", HomeWebActivity.class.getName(), nextStarted().getComponent().getClassName());

        Activity welcome = LoginTest.start(ConsentsAcceptanceActivity.class, acceptance);
        welcome.findViewById(AppResources.Ids.consents_continue).performClick();
        await(welcome::isFinishing);
        // Continuing finishes the acceptance and starts the consents screen, which is opened from
        // that intent.
        final Activity consents = LoginTest.start(ConsentsActivity.class, nextStarted());
        await(() -> consents.findViewById(AppResources.Ids.consent_yes_answer) != null);
        consents.findViewById(AppResources.Ids.submit).performClick();
        ConsentsCheckStore check = LoginTest.root().getConsentsManager();
        // The due flag clears only once the submitted answers have been handled, hence the wait.
        await(() -> !check.isCheckDue());
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
