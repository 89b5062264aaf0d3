/*
 * Confirms ending a membership: as the positive-button listener of the activity's end-membership
 * dialog, it ignores the dialog and the button pressed and calls endMembership on the activity's
 * presenter, cast to ProfileStateMachine.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.content.DialogInterface;

final class EndMembershipDialogListener implements DialogInterface.OnClickListener {
  private final ProfileActivity activity;

  private EndMembershipDialogListener(ProfileActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(ProfileActivity profileActivity) {
    return new EndMembershipDialogListener(profileActivity);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    ((ProfileStateMachine) this.activity.getPresenter()).endMembership();
  }
}
