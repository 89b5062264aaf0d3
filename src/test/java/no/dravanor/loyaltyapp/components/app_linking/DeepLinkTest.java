/*
 * Robolectric tests of opening the app through links: AppLinkingActivity routes a link's path to
 * its screen, or to the launcher, and first runs the version check when one is due. Tests control
 * that with lastVersionCheck and the StubServer's release, build the check screen from the intent
 * the link started, wait with await until its dialog shows, and answer the link with receiveResult
 * as the check would. checkIntent carries the started intent from versionCheck to those answers.
 */
package no.dravanor.loyaltyapp.components.app_linking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import no.dravanor.loyaltyapp.app.LauncherActivity;
import no.dravanor.loyaltyapp.app.WebActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.components.vcs.VcsActivity;
import no.dravanor.loyaltyapp.components.vcs.VcsResources;
import no.dravanor.loyaltyapp.components.welcome.WelcomePrefs;
import no.dravanor.loyaltyapp.stubserver.AppEndpoints;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.await;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * Set by versionCheck, so it always holds the most recent link's check.
     */
    private static Intent checkIntent;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void aDeepLinkOpensItsScreenAndAnUnknownPathTheLauncher() {
        // Records a check just now, so every link here opens its screen without a version check.
        lastVersionCheck(System.currentTimeMillis());
        assertEquals("the manifest hands the app's links to AppLinkingActivity", AppLinkingActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("demomall://app/shp")), 0).activityInfo.name);

        // The link activity finishes itself once it has started its screen.
        assertTrue(open("demomall://app/shp").isFinishing());
        assertEquals(ShopCollectionActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse("a link counts as having seen the welcome", WelcomePrefs.shouldShowWelcome(RuntimeEnvironment.getApplication()));

        open("demomall://app/prl/con/42");
        Intent consent = nextStarted();
        assertEquals(ConsentsActivity.class.getName(), consent.getComponent().getClassName());
        assertEquals("42", consent.getStringExtra("consent_id"));

        open("demomall://app/nowhere");
        assertEquals(LauncherActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theVersionCheckOffersAnOptionalUpdateAndEnforcesAForcedOne() throws Exception {
        // No recent check is recorded in this test, so the link starts the version check first.
        AppLinkingActivity link = open("demomall://app/hpa");
        VcsActivity check = versionCheck(link, VcsResources.IdResources.vcs_optional_update_view);
        assertEquals("A new version is out", text(check, VcsResources.IdResources.vcs_optional_title_text));
        // Putting off an optional update still returns RESULT_OK, so the link goes on to its page.
        check.findViewById(VcsResources.IdResources.vcs_optional_button_cancel).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        shadowOf(link).receiveResult(checkIntent, Activity.RESULT_OK, null);
        assertEquals(WebActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse("checked today", Vcs.shouldCheckForUpdate());

        AppEndpoints.release("2.0.0", true);
        // 25 hours back makes the check due again; otherwise the second link would skip it and the
        // forced release would never be seen.
        lastVersionCheck(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25));
        link = open("demomall://app/hpa");
        check = versionCheck(link, VcsResources.IdResources.vcs_forced_update_view);
        assertEquals("Update required", text(check, VcsResources.IdResources.vcs_forced_title_text));
        // Cancelling the forced dialog returns RESULT_CANCELED, and the link then finishes without
        // opening its page.
        check.findViewById(VcsResources.IdResources.vcs_forced_button_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(check).getResultCode());
        shadowOf(link).receiveResult(checkIntent, Activity.RESULT_CANCELED, null);
        assertTrue(link.isFinishing());
        assertNull("the link stays closed", nextStarted());
        assertTrue("a forced update is checked again", Vcs.shouldCheckForUpdate());
    }

    private static VcsActivity versionCheck(AppLinkingActivity link, int dialog) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(link).getNextStartedActivityForResult();
        assertEquals(VcsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(4, started.requestCode);
        // Also pops the same start from the plain started queue, which is where receiveResult's
        // intent is taken from, so that a later nextStarted returns what the link opens after the
        // check rather than the check itself.
        checkIntent = shadowOf(link).getNextStartedActivity();
        VcsActivity check = Robolectric.buildActivity(VcsActivity.class, started.intent).setup().get();
        View view = check.findViewById(dialog);
        // await polls until the server's reply has made the wanted dialog visible.
        await(view::isShown);
        return check;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AppLinkingActivity open(String uri) {
        // Setup runs create, start and resume, so the link has been handled by the time this
        // returns.
        return Robolectric.buildActivity(AppLinkingActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
    }

    /** Sets when the version check last ran; just now means a link opens its screen at once. */
    public static void lastVersionCheck(long time) {
        // commit writes before it returns, so the next activity built reads the new time; the file
        // and key names have to match the ones the version check reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("no.dravanor.loyaltyapp.components.vcs.check_update",
                Context.MODE_PRIVATE).edit().putLong("time_from_last_check", time).commit();
    }

    /**
     * Pops the oldest started intent from the application's queue, or null when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
