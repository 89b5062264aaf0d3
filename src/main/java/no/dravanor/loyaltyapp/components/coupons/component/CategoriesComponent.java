/*
 * Activity-level contract for the coupon categories screen: it hands out the categories presenter,
 * injects the activity, and opens a fragment-level child component from a CouponsActivityModule.
 */
package no.dravanor.loyaltyapp.components.coupons.component;

import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesPresenter;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsActivityModule;

public interface CategoriesComponent {

    CategoriesFragmentComponent createSubcomponent(CouponsActivityModule module);

    CouponCategoriesPresenter getCategoriesPresenter();

    void inject(CouponCategoriesActivity couponCategoriesActivity);
}
