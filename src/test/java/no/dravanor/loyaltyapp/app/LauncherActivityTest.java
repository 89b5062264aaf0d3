/*
 * Robolectric tests of the launcher's start-up sequence: the version check, then the welcome pages
 * on a first start, then home. Each test records or withholds a recent version check through
 * lastVersionCheck, builds LauncherActivity, answers the activity it started for a result with
 * receiveResult, and checks what it starts next or whether it finishes. The component statics are
 * cleared for every test, so the first launch in a test is a first start.
 */
package no.dravanor.loyaltyapp.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import no.dravanor.loyaltyapp.components.vcs.VcsActivity;
import no.dravanor.loyaltyapp.components.vcs.VcsResources;
import no.dravanor.loyaltyapp.components.welcome.WelcomeActivity;
import no.dravanor.loyaltyapp.components.welcome.WelcomeResources;
import no.dravanor.loyaltyapp.stubserver.AppEndpoints;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import static no.dravanor.loyaltyapp.components.app_linking.DeepLinkTest.lastVersionCheck;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void firstStartShowsTheWelcomeOnceThenHome() {
        // A check recorded just now is not due, so the launcher skips the version check and goes
        // straight to the welcome.
        lastVersionCheck(System.currentTimeMillis());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowActivity.IntentForResult welcome = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(WelcomeActivity.class.getName(), welcome.intent.getComponent().getClassName());

        WelcomeActivity pages = Robolectric.buildActivity(WelcomeActivity.class, welcome.intent).setup().get();
        assertEquals(3, ((ViewPager) pages.findViewById(WelcomeResources.Id.pager)).getAdapter().getCount());
        pages.findViewById(WelcomeResources.Id.button).performClick();
        // The button finishes the pages; their result code is passed on as the launcher would
        // receive it.
        assertTrue(pages.isFinishing());
        shadowOf(launcher).receiveResult(welcome.intent, shadowOf(pages).getResultCode(), null);
        assertEquals(HomeWebActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // A second launch in the same test finds the welcome already seen, starts home with a
        // plain start and finishes itself.
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(HomeWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void leavingTheWelcomeClosesTheApp() {
        lastVersionCheck(System.currentTimeMillis());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent welcome = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // After a cancelled welcome the launcher must finish and never start home.
        shadowOf(launcher).receiveResult(welcome, Activity.RESULT_CANCELED, null);
        assertTrue(launcher.isFinishing());
        // Drains every started intent, so home fails the test wherever it sits in the queue.
        for (Intent started; (started = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            assertNotEquals(HomeWebActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void aForcedUpdatePendingStopsTheStart() throws Exception {
        // The server now reports 2.0.0 as a forced release; no recent check is recorded here, so
        // the check is due.
        AppEndpoints.release("2.0.0", true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent check = shadowOf(launcher).getNextStartedActivity();
        assertEquals(VcsActivity.class.getName(), check.getComponent().getClassName());
        VcsActivity vcs = Robolectric.buildActivity(VcsActivity.class, check).setup().get();
        View forced = vcs.findViewById(VcsResources.IdResources.vcs_forced_update_view);
        // Polls for up to 5 s, idling every 20 ms, until the server's reply has shown the forced
        // dialog.
        for (long end = System.currentTimeMillis() + 5000; !forced.isShown() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(forced.isShown());
        // Cancelling a forced update yields a result code that makes the launcher finish without
        // starting anything.
        vcs.findViewById(VcsResources.IdResources.vcs_forced_button_cancel).performClick();
        shadowOf(launcher).receiveResult(check, shadowOf(vcs).getResultCode(), null);
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
