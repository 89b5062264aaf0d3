/*
 * A narrow tracker type for callers that report only a start event.
 */
package no.dravanor.loyaltyapp.components.analytics.core;

/**
 * Start-only tracker; besides clear() it declares just trackStart().
 */
public interface OpeningHoursAnalytics extends AnalyticsBase {

    void trackStart();
}
