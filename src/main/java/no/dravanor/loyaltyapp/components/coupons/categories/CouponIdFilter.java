package no.dravanor.loyaltyapp.components.coupons.categories;

import no.dravanor.loyaltyapp.components.coupons.events.CouponEvent;

/**
 * Keeps an event only when its coupon id equals the presenter's itemId. A null itemId never
 * matches.
 */
final class CouponIdFilter implements rx.b.e {
    private final CouponListPresenter presenter;

    private CouponIdFilter(CouponListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.b.e create(CouponListPresenter p) {
        return new CouponIdFilter(p);
    }

    @Override
    public Object a(Object coupon) {
        return ((CouponEvent) coupon).getCouponId().equals(presenter.itemId);
    }
}
