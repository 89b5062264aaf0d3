/*
 * Reports shop list and single-shop actions as DmpTracker events, adding the shop id as shop_id
 * where a method takes one; clear flushes the tracker.
 */
package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.ShopAnalytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

public final class ShopAnalyticsImpl implements ShopAnalytics {
    private final DmpTracker tracker;

    @Override
    public void clear() {
        tracker.flush();
    }

    @Override
    public void trackOpen(String shopId) {
        tracker.track("shop:open", (new EventParams())
                .put("shop_id", shopId));
    }

    public ShopAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackClose(String shopId) {
        // trackClose reports shop:call, with the same shop_id param as trackOpen(shopId).
        tracker.track("shop:call", (new EventParams())
                .put("shop_id", shopId));
    }

    @Override
    public void trackOpen() {
        // The no-argument overload reports the list screen, shop_list:open, with no params.
        tracker.track("shop_list:open");
    }
}
