/*
 * Connects a UserSession to a SessionCallback and a TokenStore. The constructor subscribes to the
 * session's changes. refreshToken and setMemberId write through the session, which emits;
 * pushSession forwards only complete sessions. logout reports the current token, then clears the
 * store and resets the session.
 */
package no.dravanor.loyaltyapp.components.pusher;

public class SessionManager {

    private final UserSession session;
    private final SessionCallback callback;
    private final TokenStore tokenStore;

    public SessionManager(UserSession session, SessionCallback callback, TokenStore tokenStore) {
        this.session = session;
        this.callback = callback;
        this.tokenStore = tokenStore;
        session.addListener(SessionListener.create(this));
    }


    void pushSession(UserSession session) {
        // A half-filled session is dropped. For example, setMemberId(7) before any token is set
        // emits, but nothing is reported.
        if(session.getMemberId() == 0 || session.getToken() == null)
            return;
        callback.onSessionChanged(session.getMemberId(), session.getToken());
    }

    public void refreshToken() {
        session.setToken(tokenStore.fetchToken());
    }

    public void setMemberId(int memberId) {
        session.setMemberId(memberId);
    }

    public void logout() {
        if(session.getToken() != null)
            callback.onTokenChanged(session.getToken());
        tokenStore.clearToken();
        session.reset();
    }
}
