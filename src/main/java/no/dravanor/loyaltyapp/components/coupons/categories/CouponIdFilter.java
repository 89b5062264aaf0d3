/*
 * Keeps only CouponEvents whose coupon id equals the presenter's itemId, returning a Boolean as
 * RxJava's filter expects. A null itemId matches no event.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import no.dravanor.loyaltyapp.components.coupons.tracking.CouponEvent;

final class CouponIdFilter implements rx.functions.Func1 {
    private final CouponListPresenter presenter;

    private CouponIdFilter(CouponListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(CouponListPresenter p) {
        return new CouponIdFilter(p);
    }

    @Override
    public Object call(Object coupon) {
        return ((CouponEvent) coupon).getCouponId().equals(presenter.itemId);
    }
}
