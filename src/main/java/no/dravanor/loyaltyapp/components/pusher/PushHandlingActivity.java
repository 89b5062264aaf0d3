/*
 * Activity opened by tapping a push notification; it routes the user and records the open. It
 * reads the intent's "uri" extra and runs the action that UriMapper returns, or otherwise brings
 * the app's launch activity forward. In both cases it then reports the open through
 * PushOpenTracker, and new intents for an existing instance are handled the same way.
 */
package no.dravanor.loyaltyapp.components.pusher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.pusher.injection.PushComponent;
import no.dravanor.loyaltyapp.components.pusher.injection.PushComponentSingleton;
import no.dravanor.loyaltyapp.components.pusher.tracking.PushOpenTracker;

public class PushHandlingActivity extends Activity {

  private PushComponent pusher;

  UriMapper linkHandler;

  PushOpenTracker pushTracker;

  private void handleIntent(Intent intent) {
    if (intent.getExtras().containsKey("uri")) {
      String uriString = intent.getExtras().getString("uri");
      Uri uri = Uri.parse(uriString);
      Runnable action = linkHandler.map(uri);
      // A URI the mapper cannot handle falls back to the launch activity, as a missing extra does.
      // finishAffinity runs before the action, so this task's activities close first.
      if (action != null) {
        finishAffinity();
        action.run();
      } else {
        openLaunchActivity();
      }
    } else {
      openLaunchActivity();
    }
    trackPush(intent);
  }

  private void openLaunchActivity() {
    Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
    launch.addFlags(
        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    finishAffinity();
    startActivity(launch);
  }

  private void trackPush(Intent intent) {
    String mId = intent.getStringExtra("message_id");
    String pushData = intent.getStringExtra("push_data");
    // Nothing is tracked without a message id, and push_data, when present, selects the
    // two-argument trackOpen.
    if (!TextUtils.isEmpty(mId)) {
      if (!TextUtils.isEmpty(pushData)) {
        pushTracker.trackOpen(mId, pushData);
      } else {
        pushTracker.trackOpen(mId);
      }
    }
  }

  public void initPusher() {
    if (pusher == null) {
      pusher = PushComponentSingleton.getComponent(getApplication());
    }
    pusher.inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection must precede handleIntent, which uses linkHandler and pushTracker.
    initPusher();
    super.onCreate(savedInstanceState);
    handleIntent(getIntent());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    handleIntent(intent);
  }
}
