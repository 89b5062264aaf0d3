/*
 * Saves, reads and removes one consent string per member in private preferences, working out the
 * key from the current session on every call.
 */
package no.dravanor.loyaltyapp.components.referfriend;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.identity.core.SessionInfo;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

/**
 * The campaign consent text the member accepted, kept per member (the session's type is the member
 * id) in the app's "referfriend" preferences.
 */
public class ConsentStore {

    private final SharedPreferences prefs;

    private final SessionManager sessionManager;

    public ConsentStore(AppCompatActivity host, SessionManager sessionManager) {
        // Uses the application context so the preferences do not hold on to the activity.
        this.prefs = host.getApplicationContext().getSharedPreferences("referfriend", Context.MODE_PRIVATE);
        this.sessionManager = sessionManager;
    }

    private String key() {
        SessionInfo session = sessionManager.getSession();
        // Worked out on every call, so the store follows a member switch; with no session, all
        // reads and writes share "consent_0".
        return "consent_" + (session != null ? session.getType() : 0);
    }

    public boolean hasConsent() {
        // Only the presence of the key counts as consent, whatever text it holds.
        return prefs.contains(key());
    }

    public String getConsent() {
        return prefs.getString(key(), null);
    }

    public void save(String consent) {
        // apply updates the in-memory copy at once and writes to disk in the background, so
        // hasConsent sees the change straight away.
        prefs.edit().putString(key(), consent).apply();
    }

    public void clear() {
        prefs.edit().remove(key()).apply();
    }
}
