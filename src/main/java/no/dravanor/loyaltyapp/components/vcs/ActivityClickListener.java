/*
 * Forwards every click on the view it is attached to into VcsActivity.onActivityAction, passing
 * the clicked view; the private constructor makes create the only way to build one.
 */
package no.dravanor.loyaltyapp.components.vcs;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {

    private final VcsActivity activity;

    private ActivityClickListener(VcsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(VcsActivity activity) {
        return new ActivityClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onActivityAction(view);
    }
}
