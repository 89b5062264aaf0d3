package no.dravanor.loyaltyapp.components.analytics.core;

public interface AnalyticsTracker6 extends AnalyticsBase {

    void trackPage();
    /**
     * Takes a boxed Integer, so callers can pass null here.
     */
    void trackPage(Integer val);

}
