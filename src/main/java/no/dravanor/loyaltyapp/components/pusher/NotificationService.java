/*
 * Firebase messaging service that shows pushed notifications to logged-in users. On creation it
 * fetches the shared PushComponent and injects the session. Each shown notification opens
 * PushHandlingActivity with the message id, link and tracking data.
 */
package no.dravanor.loyaltyapp.components.pusher;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import no.dravanor.loyaltyapp.components.pusher.injection.PushComponent;
import no.dravanor.loyaltyapp.components.pusher.injection.PushComponentSingleton;

public class NotificationService extends FirebaseMessagingService {

  private PushComponent pusher;

  UserSession pushManager;

  @Override
  public void onCreate() {
    super.onCreate();
    initPusher();
  }

  public void initPusher() {
    if (pusher == null) {
      // The component is fetched once, and later calls only re-inject.
      pusher = PushComponentSingleton.getComponent(getApplication());
    }
    pusher.inject(this);
  }

  private Intent buildIntent(RemoteMessage message) {
    Map<String, String> data = message.getData();
    Intent intent = new Intent(this, PushHandlingActivity.class);
    intent.putExtra("message_id", data.get("message_id"));
    if (data.containsKey("uri")) {
      intent.putExtra("uri", data.get("uri"));
    }
    if (data.containsKey("push_data")) {
      intent.putExtra("push_data", data.get("push_data"));
    }
    // The intent is launched from outside any activity, hence NEW_TASK. CLEAR_TASK clears that
    // task before PushHandlingActivity starts.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return intent;
  }

  @Override
  public void onMessageReceived(RemoteMessage message) {
    // Data-only messages and logged-out sessions show nothing. The body goes to setTitle and the
    // title to setText, and PushNotificationBuilder swaps them back, so the heading shown is the
    // message title.
    if (pushManager.isLoggedIn() && message.getNotification() != null) {
      new PushNotificationBuilder().setTitle(message.getNotification().getBody())
          .setText(message.getNotification().getTitle())
          .setIcon(R.drawable.ic_notification)
          .setContentIntent(buildIntent(message))
          .setIconBackground(R.color.notification_icon_background).show(this);
    }
  }
}
