/*
 * Runs the login screen of an app configured for e-mail mode against StubServer. Each test begins
 * logged out, with a fresh event bus and server, and closes its activities afterwards. Login takes
 * two submits: the first checks the address and shows the password field, and the second sends the
 * password. The result is read from LoginTest's identity.
 */
package no.dravanor.loyaltyapp.components.identity;

import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.await;
import static no.dravanor.loyaltyapp.components.identity.LoginTest.identity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.profile.RegistrationTest;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Login by e-mail and password: the login screen of the app started with loyalty.login.mode=Email.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RegistrationTest.EmailModeApp.class)
public class EmailLoginTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void loggedOut() throws Exception {
        // A fresh event bus and identity().refresh() after restarting the server leave no session
        // from an earlier test.
        LoginTest.freshEventBus();
        StubServer.start();
        identity().refresh();
    }

    @org.junit.After
    public void end() {
        LoginTest.closeAll();
    }

    /** The login screen with the address entered and, once it asks for it, the password. */
    private static LoginActivity logIn(String email, String password) throws Exception {
        // Submits first with only the address; the password field appears asynchronously, so the
        // helper waits for it before the second submit.
        LoginActivity activity = LoginTest.start(LoginActivity.class,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        ((EditText) activity.findViewById(AppResources.Ids.email)).setText(email);
        activity.findViewById(AppResources.Ids.submit).performClick();
        await(() -> activity.findViewById(AppResources.Ids.passwordContainer).getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(AppResources.Ids.password)).setText(password);
        activity.findViewById(AppResources.Ids.submit).performClick();
        return activity;
    }

    @Test
    public void memberLogsInWithTheRightPassword() throws Exception {
        // The screen finishes on success, and the identity then holds the member's level and the
        // address as its session id.
        await(logIn("anna@example.com", "secret123")::isFinishing);
        assertEquals(101, identity().getUserLevel());
        assertEquals("anna@example.com", identity().getSessionId());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity activity = logIn("anna@example.com", "wrong");
        // A refused password shows the not-authenticated toast, leaves no session and keeps the
        // screen open.
        await(() -> activity.getString(AppResources.Strings.error_not_authenticated).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(identity().getSession());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void invalidAddressAsksForNothing() throws Exception {
        // A server started here has an empty request list, so any request from the screen would
        // show up in it.
        StubServer server = StubServer.start();
        LoginActivity activity = LoginTest.start(LoginActivity.class,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        ((EditText) activity.findViewById(AppResources.Ids.email)).setText("anna@");
        activity.findViewById(AppResources.Ids.submit).performClick();
        // The toast is checked at once, without waiting, because the address is rejected before
        // any request is made.
        assertEquals(activity.getString(AppResources.Strings.error_invalid_email), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received().size());
    }
}
