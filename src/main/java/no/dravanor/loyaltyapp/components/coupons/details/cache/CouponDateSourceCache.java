package no.dravanor.loyaltyapp.components.coupons.details.cache;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;

public class CouponDateSourceCache {
    final private CouponsRepository api;
    final private Map<String, CachedObservable<Date>> cache = new HashMap<>();

    public CouponDateSourceCache(CouponsRepository api) {
        this.api = api;
    }

    /**
     * Sources are keyed by code alone, so a later call with the same code returns the first source
     * even for another couponId.
     */
    public CachedObservable<Date> getOrCreate(String couponId, String code) {
        if (cache.containsKey(code)) {
            return cache.get(code);
        } else {
            CouponDateSource source = new CouponDateSource(api, couponId, code);
            cache.put(code, source);
            return source;
        }
    }
}
