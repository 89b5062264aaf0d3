/*
 * Keeps one date source for each couponId and code pair for as long as this object lives. Callers
 * asking for the same pair get the same source, and entries are never removed.
 */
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
     * Sources are keyed by couponId and code together, so each coupon gets its own source.
     */
    public CachedObservable<Date> getOrCreate(String couponId, String code) {
        // The length prefix keeps pairs apart. For example, "12" with "ab" gives "2:12ab", while
        // "1" with "2ab" gives "1:12ab". String.valueOf turns a null couponId into "null" instead
        // of throwing.
        String key = String.valueOf(couponId).length() + ":" + couponId + code;
        if (cache.containsKey(key)) {
            return cache.get(key);
        } else {
            CouponDateSource source = new CouponDateSource(api, couponId, code);
            cache.put(key, source);
            return source;
        }
    }
}
