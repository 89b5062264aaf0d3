/*
 * Tests the profile form's own rules against a StubServer whose received() log is filtered by HTTP
 * method, so each test can count what reached the server. The cases are: a check that stops the
 * PUT before it is sent, a token renewal that repeats the rejected call, and a guest screen that
 * turns into the form after login. The screens are opened through ProfileTest's open helpers and
 * ReferFriendTest's logIn and await. Each test starts a fresh server and first marks the version
 * check as just done.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import static no.dravanor.loyaltyapp.components.identity.profile.ProfileTest.field;
import static no.dravanor.loyaltyapp.components.identity.profile.ProfileTest.openWithForm;
import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.await;
import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static no.dravanor.loyaltyapp.components.app_linking.DeepLinkTest.lastVersionCheck;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.app_linking.AppLinkingActivity;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.stubserver.IdentityEndpoints;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The rules under the profile screens: the form's checks, the renewal of an expired session, a guest who logs in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {
    /**
     * The server started for the current test; requests() reads its log of received calls.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        lastVersionCheck(System.currentTimeMillis());
    }

    @Test
    public void aMalformedAddressOrImpossibleDateIsNotSent() throws Exception {
        logIn();
        ProfileActivity activity = openWithForm();
        // An address with nothing after the at sign fails the field check and gets the generic
        // invalid-field error.
        field(activity, "email").setText("anna@");
        submit(activity);
        assertEquals(activity.getString(AppResources.Strings.error_invalid_form_field), error(field(activity, "email")));
        field(activity, "email").setText("anna@example.com");
        // The address is valid again, so only the date check can fail: February has no 30th day.
        field(activity, "birthday").setText("1990-02-30");
        submit(activity);
        assertEquals(activity.getString(AppResources.Strings.error_invalid_birthday), error(field(activity, "birthday")));
        // Both submits were refused on the device, so the server's log holds no PUT.
        assertEquals(0, requests("PUT").size());
    }

    @Test
    public void anExpiredSessionIsRenewedAndTheCallRepeated() throws Exception {
        logIn();
        // Expiring before the form opens makes its first GET fail, so the GET is renewed and
        // repeated; that is why two GETs of /members/me are counted below.
        IdentityEndpoints.expireAccessTokens();
        ProfileActivity activity = openWithForm();
        // A second expiry after loading makes the first PUT fail in the same way, which gives two
        // PUTs.
        IdentityEndpoints.expireAccessTokens();
        field(activity, "last_name").setText("Berg-Lie");
        submit(activity);
        await(() -> "Berg-Lie".equals(IdentityEndpoints.member(101).getAsJsonObject("properties").get("last_name").getAsString()));
        assertEquals(2, requests("GET").stream().filter(request -> request.path.endsWith("/members/me")).count());
        List<StubServer.Request> puts = requests("PUT");
        assertEquals(2, puts.size());
        // The repeated PUT carries a different Authorization header, so the token was actually
        // renewed and not just sent again.
        assertNotEquals(puts.get(0).header("Authorization"), puts.get(1).header("Authorization"));
    }

    @Test
    public void aGuestWhoLogsInSeesHerProfileOnReturning() throws Exception {
        Robolectric.buildActivity(AppLinkingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("demomall://app/prl"))).setup();
        // The controller is kept, not only its activity, so the same screen can be paused and
        // resumed after login.
        ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ProfileActivity activity = screen.get();
        // A guest is offered neither logout nor ending the membership.
        assertFalse(activity.showLogout || activity.showEndMembership);
        logIn();
        // Logging in does not touch the open screen; resuming it makes it load the member, which
        // arrives asynchronously, hence the await.
        screen.pause().resume();
        await(() -> field(activity, "first_name") != null && "Anna".equals(field(activity, "first_name").getText().toString()));
        assertFalse(activity.findViewById(AppResources.Ids.guestView).isShown());
        assertTrue(activity.showLogout && activity.showEndMembership);
    }

    private static void submit(ProfileActivity activity) {
        activity.findViewById(AppResources.Ids.submit).performClick();
        // The click only posts work; idling the main looper runs the validation before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String error(EditText field) {
        // The error sits on the TextInputLayout two parents above the EditText; String.valueOf
        // turns a missing error into the text "null", which never equals a message.
        return String.valueOf(((TextInputLayout) field.getParent().getParent()).getError());
    }

    private List<StubServer.Request> requests(String method) {
        // Filters a copy, so removeIf leaves the server's own log intact for later calls.
        List<StubServer.Request> requests = new ArrayList<>(server.received());
        requests.removeIf(request -> !request.method.equals(method));
        return requests;
    }
}
