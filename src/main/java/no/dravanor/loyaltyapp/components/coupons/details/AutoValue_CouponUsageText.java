/*
 * Immutable pairing of a coupon with the coupons settings, with value-based equality. The
 * constructor rejects nulls, so the other methods can use both fields freely. Equality and hashing
 * rest on Coupon's and CouponsConfig's own equals and hashCode.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

/**
 * The value class that AutoValue generates for CouponUsageText, written by hand (the build runs no
 * annotation processor).
 */
final class AutoValue_CouponUsageText extends CouponUsageText {
    private final Coupon offer;
    private final CouponsConfig settings;

    AutoValue_CouponUsageText(Coupon offer, CouponsConfig settings) {
        // Both checks run before anything else can use the object, so a null argument fails here
        // and not later.
        if (offer == null) {
            throw new NullPointerException("Null offer");
        }
        this.offer = offer;
        if (settings == null) {
            throw new NullPointerException("Null settings");
        }
        this.settings = settings;
    }

    @Override
    Coupon getOffer() {
        return offer;
    }

    @Override
    CouponsConfig getSettings() {
        return settings;
    }

    @Override
    public String toString() {
        return "CouponUsageText{offer=" + offer + ", settings=" + settings + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CouponUsageText matches if its getters return equal values; whether two coupons
        // count as equal is up to Coupon.equals.
        if (o instanceof CouponUsageText) {
            CouponUsageText that = (CouponUsageText) o;
            return offer.equals(that.getOffer()) && settings.equals(that.getSettings());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same scheme as the other value class: multiply by 1000003, then XOR the offer's hash;
        // repeat for the settings' hash.
        int h = 1;
        h *= 1000003;
        h ^= offer.hashCode();
        h *= 1000003;
        h ^= settings.hashCode();
        return h;
    }
}
