/*
 * Keeps a member id and a token in memory, mirrors them into SharedPreferences, and publishes
 * itself to subscribers on each real change. The constructor restores both values from storage
 * without emitting. Each setter ignores unchanged input, stores the new value and then emits.
 * reset wipes memory and storage silently.
 */
package no.dravanor.loyaltyapp.components.pusher;

import android.content.SharedPreferences;

import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class UserSession {

    private final SharedPreferences prefs;
    // Emits this session whenever the member id or token changes
    private final Subject<UserSession, UserSession> changes;
    private int memberId;
    private String token;

    public UserSession(SharedPreferences prefs) {
        this.prefs = prefs;
        loadState();
        // PublishSubject delivers only values emitted after a listener subscribes, so a listener
        // never receives the state loaded above and must read the getters for it.
        this.changes = PublishSubject.create();
    }

    private void putInt(String key, int value) {
        SharedPreferences.Editor editor = editor();
        editor.putInt(key, value);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, without reporting whether the write succeeded.
        editor.apply();
    }

    private void putString(String key, String value) {
        SharedPreferences.Editor editor = editor();
        editor.putString(key, value);
        editor.apply();
    }

    private void saveMemberId(int memberId) {
        putInt("member_id", memberId);
    }

    private void saveToken(String token) {
        putString("token", token);
    }

    private void loadState() {
        // Missing keys default to member id 0 and a null token, the same values reset leaves, and
        // isLoggedIn treats them as logged out.
        this.memberId = this.prefs.getInt("member_id", 0);
        this.token = this.prefs.getString("token", null);
    }

    private void clearStorage() {
        SharedPreferences.Editor editor = editor();
        editor.clear();
        editor.apply();
    }

    private SharedPreferences.Editor editor() {
        return this.prefs.edit();
    }

    public String getToken() {
        return token;
    }

    public void setMemberId(int memberId) {
        // A repeated id neither writes nor emits. A new id emits even while the token is still
        // null.
        if (memberId == this.memberId)
            return;
        this.memberId = memberId;
        saveMemberId(memberId);
        changes.onNext(this);
    }

    public void setToken(String token) {
        // A null token is ignored rather than stored, so setToken can't clear the token; only
        // reset can.
        if(token == null || token.equals(this.token))
            return;
        this.token = token;
        saveToken(token);
        changes.onNext(this);
    }

    public void addListener(Action1<UserSession> listener) {
        changes.subscribe(listener);
    }

    public int getMemberId() {
        return memberId;
    }

    public void reset() {
        // Unlike the setters, this does not emit, so subscribers such as SessionManager are not
        // told. clearStorage also removes every other key held in these preferences.
        token = null;
        memberId = 0;
        clearStorage();
    }

    public boolean isLoggedIn() {
        return (token != null && memberId != 0);
    }
}
