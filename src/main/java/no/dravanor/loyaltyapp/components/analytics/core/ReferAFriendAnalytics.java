/*
 * Declares six argument-free events covering consent, invite, link display, copying, sharing and
 * share completion.
 */
package no.dravanor.loyaltyapp.components.analytics.core;

/**
 * Refer-a-friend tracker (raf:* events).
 */
public interface ReferAFriendAnalytics extends AnalyticsBase {

    void trackConsentShown();
    void trackShareCompleted();
    void trackInviteClicked();
    void trackLinkCopied();
    void trackLinkShared();
    void trackLinkShown();
}
