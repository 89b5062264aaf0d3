/*
 * Runs the e-mail login's magic link against the stub server: it asks for a link through
 * MagicLinkActivity's pages, opens the link URI through the app's link routing, and checks whether
 * a session results. Each test starts logged out on a fresh bus, and closeAll ends what was
 * started.
 */
package no.dravanor.loyaltyapp.components.identity;

import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.await;
import static no.dravanor.loyaltyapp.components.identity.LoginTest.identity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import no.dravanor.loyaltyapp.components.identity.consents.NonSwipeableViewPager;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.profile.RegistrationTest;
import no.dravanor.loyaltyapp.stubserver.IdentityEndpoints;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The magic link is the e-mail login mode's (LoginActivity offers it to an address with no password). */
@RunWith(RobolectricTestRunner.class)
@Config(application = RegistrationTest.EmailModeApp.class)
public class MagicLinkTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void loggedOut() throws Exception {
        LoginTest.freshEventBus();
        StubServer.start();
        identity().refresh();
    }

    /**
     * The pager moves from page 0 to page 1 on the first OK and to page 2 once the send request
     * succeeds. Only then is the code read back from the server's record.
     */
    private static String askForLink() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagicLinkActivity.class)
                .putExtra("EMAIL_ADDRESS", "anna@example.com");
        final MagicLinkActivity activity = LoginTest.start(MagicLinkActivity.class, intent);
        final NonSwipeableViewPager pager = activity.findViewById(AppResources.Ids.magicLinkPager);
        activity.findViewById(AppResources.Ids.magicLinkFirstOkButton).performClick();
        await(() -> pager.getCurrentItem() == 1);
        activity.findViewById(AppResources.Ids.magicLinkSendButton).performClick();
        await(() -> pager.getCurrentItem() == 2);
        // The code is stored under "otp", keyed by the address rather than by a phone number.
        return IdentityEndpoints.sentCode("otp", "anna@example.com");
    }

    private static LoginWithMagicLinkActivity openLink(String otp) {
        // The code travels as the "otp" query parameter and is handled by
        // LoginWithMagicLinkActivity.
        return LoginTest.followLink("demomall://app/mgl?otp=" + otp, LoginWithMagicLinkActivity.class);
    }

    /** A refused code is answered as unauthorized (461), and the member is sent back to the login screen. */
    private static boolean backToLogin(LoginWithMagicLinkActivity link) {
        // Peeked, not taken, so the check can be polled repeatedly until the screen has started
        // the login.
        Intent next = shadowOf(link).peekNextStartedActivity();
        return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @org.junit.After
    public void end() {
        LoginTest.closeAll();
    }

    @Test
    public void linkAskedForByEmailLogsTheMemberIn() throws Exception {
        String otp = askForLink();
        assertNotNull(otp);
        LoginWithMagicLinkActivity link = openLink(otp);
        await(link::isFinishing);
        assertEquals(101, identity().getUserLevel());
    }

    @Test
    public void wrongOrUsedCodeIsRefused() throws Exception {
        String otp = askForLink();
        // Picks a code that cannot match the one sent: if the sent code is "0000", then "1111" is
        // used.
        LoginWithMagicLinkActivity wrong = openLink("0000".equals(otp) ? "1111" : "0000");
        await(() -> backToLogin(wrong));
        assertNull(identity().getSession());

        // The real code works once, which shows the refusal was about the code itself.
        await(openLink(otp)::isFinishing);
        // Logging out first means a session after the second use could only come from reusing the
        // code.
        identity().refresh();
        LoginWithMagicLinkActivity used = openLink(otp);
        await(() -> backToLogin(used));
        assertNull(identity().getSession());
    }

    @Test
    public void aLinkWithoutCodeIsRefused() throws Exception {
        // Without an otp parameter, the link is refused without any code being checked.
        LoginWithMagicLinkActivity link = LoginTest.followLink("demomall://app/mgl", LoginWithMagicLinkActivity.class);
        await(() -> backToLogin(link));
        assertNull(identity().getSession());
    }
}
