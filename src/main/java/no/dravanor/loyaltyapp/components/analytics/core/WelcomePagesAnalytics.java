/*
 * Declares a start event and a page-selection event that carries the selected page's value.
 */
package no.dravanor.loyaltyapp.components.analytics.core;

public interface WelcomePagesAnalytics extends AnalyticsBase {

    void trackStarted();
    /**
     * Takes a boxed Integer, so callers can pass null here.
     */
    void trackPageSelected(Integer val);

}
