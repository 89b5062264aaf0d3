/*
 * Contract the hosting activity implements, so the fragment can show loading and cancel the
 * screen.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

public interface CouponDetailsHost {

  void setLoading(boolean isLoading);

  void onCancel();
}
