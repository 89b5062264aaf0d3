/*
 * Shared stateless combiner for combineLatest in ActivateCouponFunc. It joins the coupon and the
 * activation response into a support Pair, whose first and second fields CouponDateFunc reads;
 * inputs of the wrong type fail here with ClassCastException.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import android.support.v4.util.Pair;

import no.dravanor.loyaltyapp.components.coupons.api.model.ActivateCouponResponse;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

import retrofit2.Response;

final class PairWithResponseFunc implements rx.functions.Func2 {
    private final static PairWithResponseFunc INSTANCE = new PairWithResponseFunc();

    private PairWithResponseFunc() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object coupon, Object response) {
        return Pair.create((Coupon) coupon, (Response<ActivateCouponResponse>) response);
    }
}
