/*
 * Remembers the last intent handed to it and, on completion, starts VerifyMsisdnActivity with an
 * intent built from that stored intent.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;

public final class VerifyMsisdnNavigator implements AuthCallback {
   private Intent intent;
   private final Activity activity;

   @Override
   public void onComplete() {
      VerifyMsisdnActivity.Launcher launcher = VerifyMsisdnActivity.Launcher;
      Context applicationContext = this.activity.getApplicationContext();
      // The stored intent is null if handleIntent was never called; the intent is built from the
      // application context, while the start goes through the activity.
      Intent intent = launcher.createIntent(applicationContext, this.intent);
      this.activity.startActivity(intent);
   }

   @Override
   public void handleIntent(Intent intent) {
      this.intent = intent;
   }

   public VerifyMsisdnNavigator(Activity activity) {
      this.activity = activity;
   }
}
