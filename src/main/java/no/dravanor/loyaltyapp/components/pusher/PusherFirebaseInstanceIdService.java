/*
 * When Firebase reports a new token, refreshes it through the shared component's push manager
 * without needing Pusher.initialize.
 */
package no.dravanor.loyaltyapp.components.pusher;

import com.google.firebase.iid.FirebaseInstanceIdService;

import no.dravanor.loyaltyapp.components.pusher.injection.PushComponentSingleton;

public class PusherFirebaseInstanceIdService extends FirebaseInstanceIdService {

  @Override public void onTokenRefresh() {
    SessionManager pushManager =
        PushComponentSingleton.getComponent(getApplication()).getPushManager();
    pushManager.refreshToken();
  }
}
