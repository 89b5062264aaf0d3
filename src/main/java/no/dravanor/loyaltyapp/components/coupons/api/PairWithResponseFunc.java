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
    public Object call(Object arg1, Object arg2) {
        return Pair.create((Coupon) arg1, (Response<ActivateCouponResponse>) arg2);
    }
}
