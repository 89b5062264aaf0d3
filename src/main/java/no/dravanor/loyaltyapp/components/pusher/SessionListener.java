package no.dravanor.loyaltyapp.components.pusher;

import rx.b.b_2;

/**
 * Passes each session emitted by UserSession on to SessionManager.pushSession.
 */
final class SessionListener implements b_2 {

    private final SessionManager manager;

    private SessionListener(SessionManager manager) {
        this.manager = manager;
    }

    public static b_2 create(SessionManager manager) {
        return new SessionListener(manager);
    }

    @Override
    public void call(Object o) {
        manager.pushSession((UserSession) o);
    }
}
