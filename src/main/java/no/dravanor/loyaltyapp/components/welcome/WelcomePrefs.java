/*
 * Stores whether the welcome screen has been completed as one boolean in the app's default shared
 * preferences; shouldShowWelcome stays true until markWelcomeSeen runs.
 */
package no.dravanor.loyaltyapp.components.welcome;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class WelcomePrefs {

  public static void markWelcomeSeen(Context context) {
    // apply writes to disk asynchronously but updates the in-memory value at once, so a following
    // shouldShowWelcome call already sees true.
    getPrefs(context).edit().putBoolean("user_seen_getting_started", true).apply();
  }

  public static boolean shouldShowWelcome(Context context) {
    return !getPrefs(context).getBoolean("user_seen_getting_started", false);
  }

  private static SharedPreferences getPrefs(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }
}
