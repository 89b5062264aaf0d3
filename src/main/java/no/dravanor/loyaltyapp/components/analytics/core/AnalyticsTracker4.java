package no.dravanor.loyaltyapp.components.analytics.core;

/**
 * Version check tracker (vcs:* events).
 */
public interface AnalyticsTracker4 extends AnalyticsBase {

    void trackUpdateCheck();
    void trackOptionalUpdateOpened();
    void trackUpdateSkipped();
    void trackForcedUpdateOpened();
    void trackDialogDismissed();

}
