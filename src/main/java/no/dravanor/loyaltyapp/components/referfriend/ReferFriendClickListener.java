/*
 * Forwards every click on a view to the owning ReferFriendActivity's handleClick. The constructor
 * is private, so instances come only from create, and each one keeps its activity for as long as
 * the listener lives.
 */
package no.dravanor.loyaltyapp.components.referfriend;

import android.view.View;

final class ReferFriendClickListener implements View.OnClickListener {

    private final ReferFriendActivity activity;

    private ReferFriendClickListener(ReferFriendActivity activity) {
        this.activity = activity;
    }


    public static View.OnClickListener create(ReferFriendActivity instance) {

        return new ReferFriendClickListener(instance);
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
