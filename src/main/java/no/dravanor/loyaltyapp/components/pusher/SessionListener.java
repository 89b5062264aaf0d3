/*
 * Adapts a SessionManager to the raw Action1 that UserSession subscribes. Each emitted object is
 * cast to UserSession and passed to pushSession.
 */
package no.dravanor.loyaltyapp.components.pusher;

import rx.functions.Action1;

final class SessionListener implements Action1 {

    private final SessionManager manager;

    private SessionListener(SessionManager manager) {
        this.manager = manager;
    }

    public static Action1 create(SessionManager manager) {
        return new SessionListener(manager);
    }

    @Override
    public void call(Object o) {
        manager.pushSession((UserSession) o);
    }
}
