/*
 * Forwards clicks on the guest-state button to the activity's confirmGuestAction, which asks the
 * presenter to perform the guest action; the private constructor leaves create as the only way to
 * build one.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.view.View;

final class GuestButtonListener implements View.OnClickListener {
  private final ProfileActivity activity;

  private GuestButtonListener(ProfileActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ProfileActivity profileActivity) {
    return new GuestButtonListener(profileActivity);
  }

  @Override
  public void onClick(View view) {
    this.activity.confirmGuestAction();
  }
}
