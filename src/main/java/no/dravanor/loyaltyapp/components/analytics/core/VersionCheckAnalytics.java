/*
 * Declares five argument-free events: the check itself, the optional and forced update prompts,
 * skipping, and dismissal.
 */
package no.dravanor.loyaltyapp.components.analytics.core;

/**
 * Version check tracker (vcs:* events).
 */
public interface VersionCheckAnalytics extends AnalyticsBase {

    void trackUpdateCheck();
    void trackOptionalUpdateOpened();
    void trackUpdateSkipped();
    void trackForcedUpdateOpened();
    void trackDialogDismissed();

}
