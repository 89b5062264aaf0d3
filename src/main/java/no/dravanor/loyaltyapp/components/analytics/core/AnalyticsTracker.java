/*
 * Adds event methods to AnalyticsBase. All of them take no data except trackMemberLoggedIn and
 * trackMemberRegistered, which pass the member id as a primitive int, so an id is always supplied.
 */
package no.dravanor.loyaltyapp.components.analytics.core;

/**
 * Login, registration, profile, consents and member card tracking.
 */
public interface AnalyticsTracker extends AnalyticsBase {

    void trackLoginStopped();
    void trackProfileSaved();
    void trackLogout();
    void trackLoginOpened();
    void trackProfileViewed();
    void trackMemberCardView();
    void trackProfileFinished();
    void trackLoginFailed();
    void trackNewMember();
    void trackExistingMember();
    void trackTermsViewed();
    void trackConsentsUpdated();
    void trackConsentsFailed();
    void trackConsentsOpened();
    void trackInvalidForm();
    void trackFailure();
    void trackMemberLoggedIn(int memberId);
    void trackMemberRegistered(int memberId);
}
