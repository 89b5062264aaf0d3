package no.dravanor.loyaltyapp.components.analytics.core;

/**
 * Refer-a-friend tracker (raf:* events).
 */
public interface AnalyticsTracker3 extends AnalyticsBase {

    void trackConsentShown();
    void trackShareCompleted();
    void trackInviteClicked();
    void trackLinkCopied();
    void trackLinkShared();
    void trackLinkShown();
}
