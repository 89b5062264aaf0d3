/*
 * Final action of CouponListPresenter's event stream. Each CouponEvent that reaches it has its
 * coupon passed to the presenter's view through showCoupon.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import no.dravanor.loyaltyapp.components.coupons.tracking.CouponEvent;

final class CouponDetailsConsumer implements rx.functions.Action1 {
    private final CouponListPresenter presenter;

    private CouponDetailsConsumer(CouponListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CouponListPresenter p) {
        return new CouponDetailsConsumer(p);
    }

    @Override
    public void call(Object coupon) {
        presenter.getView().showCoupon(((CouponEvent) coupon).getCoupon());
    }
}
