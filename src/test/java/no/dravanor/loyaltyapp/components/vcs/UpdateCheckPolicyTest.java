/*
 * Checks with Robolectric when UpdateCheckPolicy says an update check is due. It is due before any
 * check is recorded, not right after saveLastCheckTime, and due again while a forced update is
 * pending. It is also due once the stored last check is 25 hours old, and never while no network
 * is active. Each step builds on the state left by the one before, so their order matters.
 */
package no.dravanor.loyaltyapp.components.vcs;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckPolicyTest {

    @Test
    public void aCheckIsDueWhenNeverDoneAfterTheIntervalOrWhileAForcedUpdateWaitsButNeverOffline() {
        Context context = RuntimeEnvironment.getApplication();
        UpdateCheckPolicy policy = new UpdateCheckPolicy(
                new VcsConfig("http://127.0.0.1/", null, null, "key", Locale.ENGLISH, "1.0.0", 24), context);
        assertTrue("never checked", policy.shouldCheckUpdate());

        policy.saveLastCheckTime();
        assertFalse("checked just now", policy.shouldCheckUpdate());
        policy.setPendingForcedUpdate(true);
        assertTrue("forced update pending", policy.shouldCheckUpdate());
        // Clearing the flag makes the next assertion depend on elapsed time alone.
        policy.setPendingForcedUpdate(false);

        // Backdates the last check by 25 hours by writing straight into the preference file and
        // key that the policy is expected to read, instead of waiting.
        context.getSharedPreferences("no.dravanor.loyaltyapp.components.vcs.check_update", Context.MODE_PRIVATE).edit()
                .putLong("time_from_last_check", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25)).commit();
        assertTrue("a day has passed", policy.shouldCheckUpdate());

        // A null active network means offline; the last check is still stale here, so the false
        // result comes from connectivity alone.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse("offline", policy.shouldCheckUpdate());
    }
}
