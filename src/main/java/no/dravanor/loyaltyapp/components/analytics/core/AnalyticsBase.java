/*
 * Root analytics contract; each analytics interface here extends it to share clear().
 */
package no.dravanor.loyaltyapp.components.analytics.core;

public interface AnalyticsBase {
    void clear();
}
