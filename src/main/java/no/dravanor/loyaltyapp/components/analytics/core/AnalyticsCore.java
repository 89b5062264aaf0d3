/*
 * Analytics contract for opened links, taking the link URI, an int session value, a UI variant and
 * an option.
 */
package no.dravanor.loyaltyapp.components.analytics.core;

public interface AnalyticsCore extends AnalyticsBase {

    void trackAppOpen(String uri, int session, String uivariant, String option);
    void trackWebOpen(String uri, int session, String uiVariant, String option);
}
