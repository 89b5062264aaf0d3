/*
 * Forwards every click to VcsActivity.onActivityOnlyAction with the clicked view; the private
 * constructor leaves create as the only way to obtain an instance.
 */
package no.dravanor.loyaltyapp.components.vcs;

import android.view.View;

final class ActivityOnlyClickListener implements View.OnClickListener {

    private final VcsActivity activity;

    private ActivityOnlyClickListener(VcsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(VcsActivity activity) {
        return new ActivityOnlyClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onActivityOnlyAction(view);
    }
}
