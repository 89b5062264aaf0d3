package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.ShopAnalytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

/**
 * Open and call both send the shop under shop_id.
 */
public final class ShopAnalyticsImpl implements ShopAnalytics {
    private final DmpTracker tracker;

    @Override
    public void c() {
        tracker.b();
    }

    @Override
    public void a(String shopId) {
        tracker.a("shop:open", (new EventParams())
                .a("shop_id", shopId));
    }

    public ShopAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void b(String shopId) {
        tracker.a("shop:call", (new EventParams())
                .a("shop_id", shopId));
    }

    @Override
    public void a() {
        tracker.a("shop_list:open");
    }
}
