package no.dravanor.loyaltyapp.components.analytics.core;

public interface AnalyticsTracker6 extends AnalyticsBase {

    void trackStarted();
    /**
     * Takes a boxed Integer, so callers can pass null here.
     */
    void trackPageSelected(Integer val);

}
