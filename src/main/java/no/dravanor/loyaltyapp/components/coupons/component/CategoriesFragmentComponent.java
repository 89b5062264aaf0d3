/*
 * Fragment-level contract for the coupon list: it supplies the list presenter and injects a
 * CouponListFragment.
 */
package no.dravanor.loyaltyapp.components.coupons.component;

import no.dravanor.loyaltyapp.components.coupons.categories.CouponListFragment;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponListPresenter;

public interface CategoriesFragmentComponent {

    CouponListPresenter getCategoriesModel();

    void inject(CouponListFragment couponsFragment);
}
