package no.dravanor.loyaltyapp.components.analytics.core;

/**
 * Start-only tracker; besides clear() it declares just trackStart().
 */
public interface AnalyticsTracker2 extends AnalyticsBase {

    void trackStart();
}
