package no.dravanor.loyaltyapp.components.analytics.core;

/**
 * Lifecycle tracker; same callbacks as AnalyticsTracker4 plus onReset().
 */
public interface AnalyticsTracker3 extends AnalyticsBase {

    void onStart();
    void onStop();
    void onResume();
    void onPause();
    void onFinish();
    void onReset();
}
