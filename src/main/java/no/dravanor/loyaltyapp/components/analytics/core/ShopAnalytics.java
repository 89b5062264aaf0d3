/*
 * Shop analytics contract for opening shops in general or one shop by id, and for closing a shop
 * by id.
 */
package no.dravanor.loyaltyapp.components.analytics.core;

public interface ShopAnalytics extends AnalyticsBase {

    void trackOpen();
    void trackOpen(String shopId);
    void trackClose(String shopId);
}
