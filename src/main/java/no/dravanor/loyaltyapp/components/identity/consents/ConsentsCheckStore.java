/*
 * Decides when a logged-in member should be asked to review consents, keeping the last check time
 * and a pending flag in a private SharedPreferences file. isCheckDue raises the flag once the
 * configured number of days has passed and then reports the flag. recordCheckTime clears the flag
 * and restarts the interval. The flag is sticky, so a due check stays due across launches until
 * recordCheckTime is called.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileView;

/**
 * Keeps track of consents checks in shared preferences
 */
public class ConsentsCheckStore {

    private LoginConfig identity;
    private Context context;
    private SessionManager identityCore;
    private ProfileView profileStore;

    public ConsentsCheckStore(LoginConfig identity, Context context, SessionManager identityCore, ProfileView profileStore) {
        this.identity = identity;
        this.context = context;
        this.identityCore = identityCore;
        this.profileStore = profileStore;
    }

    private void setCheckPending(boolean pending) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the read at the end of isCheckDue already sees the new value.
        getPreferences().edit().putBoolean("consents_check_pending", pending).apply();
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("no.dravanor.loyaltyapp.components.identity.check_consents", Context.MODE_PRIVATE);
    }

    /**
     * True for a logged-in member once LoginConfig.getConsentsCheckDaysInterval() days have passed
     * since the last recorded check (or none was recorded); the check then stays pending until
     * recordCheckTime().
     */
    public boolean isCheckDue() {
        // Guests never get a check, and their stored flag and time are left untouched.
        if (identityCore.getSession() == null) {
            return false;
        }
        // With no stored time the default 0 makes the elapsed time equal the current epoch time,
        // so the check comes out due for any realistic interval. Example: an interval of 30 days
        // is 2,592,000,000 ms; 31 days since the last stamp sets the flag, while 29 days leaves it
        // as it was.
        long sinceLastCheck = System.currentTimeMillis() - getPreferences().getLong("time_from_last_check", 0);
        if (sinceLastCheck >= TimeUnit.DAYS.toMillis(identity.getConsentsCheckDaysInterval())) {
            setCheckPending(true);
        }
        return getPreferences().getBoolean("consents_check_pending", false);
    }

    public void recordCheckTime() {
        setCheckPending(false);
        getPreferences().edit().putLong("time_from_last_check", System.currentTimeMillis()).apply();
    }
}
