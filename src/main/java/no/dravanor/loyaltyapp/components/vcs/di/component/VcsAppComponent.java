package no.dravanor.loyaltyapp.components.vcs.di.component;

import no.dravanor.loyaltyapp.components.analytics.core.VersionCheckAnalytics;
import no.dravanor.loyaltyapp.components.vcs.UpdateCheckPolicy;
import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;

/**
 * VCS App Component
 */
public interface VcsAppComponent {

    /**
     * Get a VCS Manager instance
     * @return VCS Manager instance
     */
    VcsManager getVcsManager();

    /**
     * Get update check policy
     * @return update check policy instance
     */
    UpdateCheckPolicy getVcsSettings();

    /**
     * Get an analytics tracker instance
     * @return Tracking instance
     */
    VersionCheckAnalytics getAnalytics();
}
