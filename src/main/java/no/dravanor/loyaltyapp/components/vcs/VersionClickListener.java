/*
 * Binds a VcsActivity to one VersionDataRRO fixed at creation and, on each click, calls
 * onVersionAction with that data and the clicked view. The data is captured once, so a listener
 * built for an earlier response keeps passing that response.
 */
package no.dravanor.loyaltyapp.components.vcs;

import android.view.View;

import no.dravanor.loyaltyapp.components.vcs.api.rro.VersionDataRRO;

final class VersionClickListener implements View.OnClickListener {

    private final VcsActivity activity;
    private final VersionDataRRO versionData;

    private VersionClickListener(VcsActivity activity, VersionDataRRO versionData) {
        this.activity = activity;
        this.versionData = versionData;
    }

    public static View.OnClickListener create(VcsActivity activity, VersionDataRRO versionData) {
        return new VersionClickListener(activity, versionData);
    }

    @Override
    public void onClick(View view) {
        activity.onVersionAction(versionData, view);
    }
}
