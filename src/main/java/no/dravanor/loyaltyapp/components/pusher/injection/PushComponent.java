/*
 * Declares what the push graph offers callers: member injection for PushHandlingActivity and
 * NotificationService, and the shared SessionManager.
 */
package no.dravanor.loyaltyapp.components.pusher.injection;

import no.dravanor.loyaltyapp.components.pusher.NotificationService;
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity;
import no.dravanor.loyaltyapp.components.pusher.SessionManager;

public interface PushComponent {

    void inject(PushHandlingActivity target);

    void inject(NotificationService target);

    SessionManager getPushManager();

}
