package no.dravanor.loyaltyapp.components.vcs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.TimeUnit;

/**
 * Decides when to query for an update. It stores the last check time and a pending forced-update
 * flag in private shared preferences. The file name and keys must stay the same across releases,
 * or stored state is lost and the next check runs at once.
 */
public class UpdateCheckPolicy {

    private VcsConfig resources;
    private Context context;

    public UpdateCheckPolicy(VcsConfig resources, Context context) {
        this.resources = resources;
        this.context = context;
    }


    /**
     * Checks whether the configured number of hours has passed since the last update check.
     *
     * @param timeFromLastCheckMillis last update check in millis
     * @return false if it is too early to check for update and true otherwise.
     */
    private boolean isCheckDue(long timeFromLastCheckMillis) {
        // Wall-clock time. If the device clock is set back, the check can stay not-due until the
        // clock passes the stored time plus the interval again.
        long currentDate = System.currentTimeMillis();

        //Calculated check update difference based on the last check time
        long yesterdayDifference = timeFromLastCheckMillis + TimeUnit.HOURS.toMillis(resources.getCheckIntervalHours());

        //Is current date bigger than the calculated hour
        return currentDate > yesterdayDifference;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network counts as unavailable, so the check is skipped.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Preferences for saving time of last update check and the pending forced update flag.
     *
     * @return Preferences to write time of last update check.
     */
    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("no.dravanor.loyaltyapp.components.vcs.check_update", Context.MODE_PRIVATE);
    }

    public void setPendingForcedUpdate(boolean value) {
        // apply() updates the in-memory value at once and writes to disk asynchronously, so a read
        // right after this already sees the new flag.
        getPreferences().edit().putBoolean("pending_forced_update", value).apply();
    }

    /**
     * Checks if network is available and the check is due or a forced update is pending.
     *
     * @return {@code true} if update check is needed, {@code false} otherwise.
     */
    public boolean shouldCheckUpdate() {
        //Without network connection one can not check for the update.
        if (!isNetworkAvailable()) {
            // Checked first, so stored times and the forced flag never make this return true while
            // offline.
            return false;
        }

        long timeFromLastCheckMillis =
                getPreferences().getLong("time_from_last_check", 0);
        // A stored 0 means no check was ever saved, so the first run always checks. A pending
        // forced update makes every online call check again until a response clears the flag.
        return timeFromLastCheckMillis == 0 || isCheckDue(timeFromLastCheckMillis)
                || isForcedUpdatePending();
    }

    public void saveLastCheckTime() {
        // Overwrites the previous time with the current one; the interval then counts from here.
        getPreferences().edit().putLong("time_from_last_check", System.currentTimeMillis()).apply();
    }

    public boolean isForcedUpdatePending() {
        return getPreferences().getBoolean("pending_forced_update", false);
    }
}
