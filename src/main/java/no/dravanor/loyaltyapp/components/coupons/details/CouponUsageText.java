/*
 * Immutable pairing of a coupon and the coupons config that builds the localized usage line shown
 * in the activation details. The line is one of three forms: limit reached, limited with a use
 * count and expiry date, or unlimited with an expiry date.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.content.Context;

import com.google.auto.value.AutoValue;

import java.text.DateFormat;

import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.R;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

@AutoValue
public abstract class CouponUsageText {

  public static CouponUsageText create(Coupon coupon, CouponsConfig settings) {
    return new AutoValue_CouponUsageText(coupon, settings);
  }

  abstract Coupon getOffer();

  abstract CouponsConfig getSettings();

  private String getUsageLimitText(Context context, int limit) {
    // The limit both selects the plural form and fills it; for example, 3 picks the form for 3 and
    // inserts 3.
    return context.getResources().getQuantityString(R.plurals.uses, limit, limit);
  }

  public final String getUsageText(Context context) {
    DateFormat format = getSettings().getUiDateFormat();
    // Limit-reached is checked before limited, so an exhausted coupon shows neither a count nor an
    // expiry date.
    if (getOffer().isUsageLimitReached()) {
      return context.getString(R.string.offer_elapsed_usage_limit_reached);

    } else if (getOffer().isUsageLimited()) {
      int limit = getOffer().getUsageLimit();
      return context.getString(R.string.offer_elapsed_usage_limited,
          getUsageLimitText(context, limit), format.format(getOffer().getExpiryDate()));

    } else {
      return context.getString(R.string.offer_elapsed_usage_not_limited,
          format.format(getOffer().getExpiryDate()));
    }
  }
}
