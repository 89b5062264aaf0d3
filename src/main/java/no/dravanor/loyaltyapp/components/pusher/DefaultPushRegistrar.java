/*
 * TokenStore over Firebase Instance ID: reads the token directly and deletes the ID on a new
 * thread.
 */
package no.dravanor.loyaltyapp.components.pusher;

import com.google.firebase.iid.FirebaseInstanceId;

public class DefaultPushRegistrar implements TokenStore {

  @Override public String fetchToken() {
    return FirebaseInstanceId.getInstance().getToken();
  }

  @Override public void clearToken() {
    new Thread(DeleteInstanceIdTask.get()).start();
  }
}
