package no.dravanor.loyaltyapp.components.analytics.core;

/**
 * Lifecycle tracker like AnalyticsTracker3, but without onReset().
 */
public interface AnalyticsTracker4 extends AnalyticsBase {

    void onStart();
    void onStop();
    void onResume();
    void onPause();
    void onFinish();

}
