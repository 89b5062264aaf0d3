/*
 * Adds no methods, so implementers expose only clear() from AnalyticsBase.
 */
package no.dravanor.loyaltyapp.components.analytics.core;

public interface AnalyticsMarker extends AnalyticsBase {
}
