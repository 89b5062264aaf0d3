/*
 * The event name is chosen per call, so a single implementation can cover every event.
 */
package no.dravanor.loyaltyapp.components.analytics.core;

/**
 * Tracks a single named event; besides clear() declares only track(name).
 */
public interface WebPageAnalytics extends AnalyticsBase {

    void track(String name);
}
