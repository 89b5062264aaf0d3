/*
 * Forwards clicks on the guest button to the activity's onGuestButtonClicked. The constructor is
 * private, so instances come only from create, which MemberCardActivity calls in bindViews.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import android.view.View;

final class GuestButtonClickListener implements View.OnClickListener {

    private final MemberCardActivity activity;

    private GuestButtonClickListener(MemberCardActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberCardActivity activity) {
        return new GuestButtonClickListener(activity);
    }

    @Override public void onClick(View v) {
        this.activity.onGuestButtonClicked();
    }
}
