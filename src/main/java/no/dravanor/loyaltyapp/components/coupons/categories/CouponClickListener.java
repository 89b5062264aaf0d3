/*
 * Turns a click on one coupon cell into a call to CouponListAdapter.onItemClick, passing the
 * adapter, view holder and coupon captured when the listener was made. The private constructor
 * leaves create as the only way to build one.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import android.view.View;

import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

final class CouponClickListener implements View.OnClickListener {
    private final CouponListAdapter fragment;
    private final CouponListAdapter.CouponViewHolder holder;
    private final Coupon coupon;

    private CouponClickListener(CouponListAdapter fragment, CouponListAdapter.CouponViewHolder holder, Coupon coupon) {
        this.fragment = fragment;
        this.holder = holder;
        this.coupon = coupon;
    }

    public static View.OnClickListener create(CouponListAdapter fragment, CouponListAdapter.CouponViewHolder holder, Coupon coupon) {
        return new CouponClickListener(fragment, holder, coupon);
    }

    @Override
    public void onClick(View view) {
        CouponListAdapter.onItemClick(fragment, holder, coupon, view);
    }
}
