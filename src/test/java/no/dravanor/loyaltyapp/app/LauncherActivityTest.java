package no.dravanor.loyaltyapp.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import no.dravanor.loyaltyapp.components.welcome.WelcomeActivity;
import no.dravanor.loyaltyapp.components.welcome.WelcomeResources;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowActivity.IntentForResult welcome = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(WelcomeActivity.class.getName(), welcome.intent.getComponent().getClassName());

        WelcomeActivity pages = Robolectric.buildActivity(WelcomeActivity.class, welcome.intent).setup().get();
        assertEquals(3, ((ViewPager) pages.findViewById(WelcomeResources.Id.pager)).getAdapter().getCount());
        pages.findViewById(WelcomeResources.Id.button).performClick();
        assertTrue(pages.isFinishing());
        shadowOf(launcher).receiveResult(welcome.intent, shadowOf(pages).getResultCode(), null);
        assertEquals(HomeWebActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(HomeWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void leavingTheWelcomeClosesTheApp() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent welcome = shadowOf(launcher).getNextStartedActivityForResult().intent;
        shadowOf(launcher).receiveResult(welcome, Activity.RESULT_CANCELED, null);
        assertTrue(launcher.isFinishing());
        for (Intent started; (started = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            assertNotEquals(HomeWebActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
