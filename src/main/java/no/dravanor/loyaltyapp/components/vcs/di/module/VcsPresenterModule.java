package no.dravanor.loyaltyapp.components.vcs.di.module;

import no.dravanor.loyaltyapp.components.analytics.core.VersionCheckAnalytics;
import no.dravanor.loyaltyapp.components.vcs.UpdateCheckPolicy;
import no.dravanor.loyaltyapp.components.vcs.VcsPresenter;
import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;

/**
 * VCS Presenter Module providing the VCS presenter
 */
public class VcsPresenterModule {
    /**
     * Kept from the constructor; providePresenter does not read it.
     */
    private android.support.v7.app.AppCompatActivity activity;


    /**
     * The given activity is stored as is, without a null check.
     */
    public VcsPresenterModule(final android.support.v7.app.AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Create instance of VCS presenter
     * @param vcsManager Version manager
     * @param updateCheckPolicy Settings holder
     * @param analyticsTracker Analytics tracker for current app
     * @return Version Check System presenter
     */
    public VcsPresenter providePresenter(VcsManager vcsManager, UpdateCheckPolicy updateCheckPolicy, VersionCheckAnalytics analyticsTracker) {
        // Each call creates a new presenter, so nothing is shared between calls.
        return new VcsPresenter(vcsManager, updateCheckPolicy, analyticsTracker);
    }
}
