/*
 * Declares analytics calls for app start, screen views and category/action events, plus clear().
 */
package no.dravanor.loyaltyapp.components.analytics.core;

public interface Analytics extends AnalyticsBase {

    void trackStart();
    void trackScreen(String screen);
    void trackEvent(String category, String act);
}
