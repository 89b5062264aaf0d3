/*
 * Lists what CouponListPresenter and its helpers call on the coupon list screen: open details,
 * show an error, show the whole list with a completeness flag, or update one coupon.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.base.MvpView;

interface CouponListView extends MvpView {
    void openCategoryDetails(String couponId, String imageUrl);

    void showError(Throwable t);

    void showCoupons(List<Coupon> coupons, boolean completeInfo);

    void showCoupon(Coupon coupon);
}
