/*
 * Static entry point for push setup. initialize stores the shared PushComponent, and updateSession
 * and flushPending use its push manager. Both throw IllegalStateException if initialize has not
 * run.
 */
package no.dravanor.loyaltyapp.components.pusher;

import android.content.Context;

import no.dravanor.loyaltyapp.components.identity.core.SessionInfo;
import no.dravanor.loyaltyapp.components.pusher.injection.PushComponent;
import no.dravanor.loyaltyapp.components.pusher.injection.PushComponentSingleton;

public class Pusher {

  private static PushComponent  instance;

  public static void flushPending() {
    checkInitialized();
    instance.getPushManager().logout();
  }

  /**
   * Calling again replaces the stored component with what PushComponentSingleton returns for this
   * context.
   */
  public static void initialize(Context context) {
    instance = PushComponentSingleton.getComponent(context);
  }

  public static void updateSession(SessionInfo session) {
    checkInitialized();
    SessionManager pushManager = instance.getPushManager();
    // The session's type is stored as the member id before the token is refreshed.
    pushManager.setMemberId(session.getType());
    pushManager.refreshToken();
  }

  private static void checkInitialized() throws IllegalStateException {
    if (instance == null) {
      throw new IllegalStateException(
          "Pusher is not initialized. You have to call Pusher.initialize(app) first.");
    }
  }
}
