package no.dravanor.loyaltyapp.components.coupons.component;

import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsFragment;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsPresenter;

/**
 * Fragment-level graph for coupon details, created through
 * CategoryDetailsComponent.createSubcomponent.
 */
public interface DetailsFragmentComponent {

    CouponDetailsPresenter getDetailsModel();

    void inject(CouponDetailsFragment couponsFragment);
}
