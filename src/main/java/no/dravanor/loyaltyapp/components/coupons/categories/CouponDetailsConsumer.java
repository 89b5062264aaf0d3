package no.dravanor.loyaltyapp.components.coupons.categories;

import no.dravanor.loyaltyapp.components.coupons.events.CouponEvent;

/**
 * Replaces the matching cell with the coupon carried by each event, reading the presenter's view
 * at call time.
 */
final class CouponDetailsConsumer implements rx.b.b_2 {
    private final CouponListPresenter presenter;

    private CouponDetailsConsumer(CouponListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.b.b_2 create(CouponListPresenter p) {
        return new CouponDetailsConsumer(p);
    }

    @Override
    public void call(Object coupon) {
        presenter.getView().showCoupon(((CouponEvent) coupon).getCoupon());
    }
}
