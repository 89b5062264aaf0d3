/*
 * Stateless Runnable, shared as one instance, that deletes the Firebase instance ID. An
 * IOException is only printed, so callers never learn that the deletion failed.
 */
package no.dravanor.loyaltyapp.components.pusher;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

final class DeleteInstanceIdTask implements Runnable {

  private static final DeleteInstanceIdTask INSTANCE = new DeleteInstanceIdTask();

  private DeleteInstanceIdTask() {
  }

  public static Runnable get() {
    return INSTANCE;
  }

  @Override public void run() {
    try {
      FirebaseInstanceId.getInstance().deleteInstanceId();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
