/*
 * Final step of CouponsRepository.activateCouponAt. It takes the pair of coupon and activation
 * response built by PairWithResponseFunc, picks an activation date, writes it on the coupon,
 * passes the coupon to trackCoupon and emits the date. The policy is read from
 * repository.settings, but coupons without an activation key are switched to the timer policy.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import android.support.v4.util.Pair;

import java.util.Date;

import no.dravanor.loyaltyapp.components.coupons.ActivationPolicy;
import no.dravanor.loyaltyapp.components.coupons.api.model.ActivateCouponResponse;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

import retrofit2.HttpException;
import retrofit2.Response;

final class CouponDateFunc implements rx.functions.Func1 {
    private final CouponsRepository repository;
    private final String categoryId;

    private CouponDateFunc(CouponsRepository repository, String categoryId) {
        this.repository = repository;
        this.categoryId = categoryId;
    }

    public static rx.functions.Func1 create(final CouponsRepository repository, final String categoryId) {
        return new CouponDateFunc(repository, categoryId);
    }

    @Override
    public Object call(Object arg) {
        Pair<Coupon, Response<ActivateCouponResponse>> pair = (Pair<Coupon, Response<ActivateCouponResponse>>) arg;
        ActivationPolicy activationPolicy = repository.settings.getActivationPolicy();
        // Coupons without an activation key always use the timer policy.
        if (pair.first.getActivationKey() == null || pair.first.getActivationKey().isEmpty()) {
            activationPolicy = ActivationPolicy.TIMER;
        }
        Date activationDate;
        // TIMER uses the server's activation date, and a refused request fails the activation;
        // any other policy uses the device's current time.
        if (activationPolicy == ActivationPolicy.TIMER) {
            if (!pair.second.isSuccessful()) {
                // Throwing inside map ends the stream with this error, so for a refused request no
                // date is set and nothing is tracked.
                throw new HttpException(pair.second);
            }
            activationDate = pair.second.body().getActivationDate();
        } else {
            // Under a non-timer policy the response status is never checked, so a failed request
            // still yields the device time.
            activationDate = new Date();
        }
        pair.first.setActivationDate(activationDate);
        repository.trackCoupon(categoryId, pair.first);
        return activationDate;
    }
}
