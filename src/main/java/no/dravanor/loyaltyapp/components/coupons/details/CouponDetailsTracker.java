/*
 * Forwards coupon-screen events to CouponsAnalytics. The activation events use the coupon and
 * category ids given at construction, while trackShare takes its ids as arguments. trackScreenView
 * only clears the analytics.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;

public class CouponDetailsTracker {

  private final CouponsAnalytics analytics;
  private String couponId;
  private String categoryId;

  public CouponDetailsTracker(CouponsAnalytics analytics, String couponId, String categoryId) {
    this.analytics = analytics;
    this.couponId = couponId;
    this.categoryId = categoryId;
  }

  public void trackScreenView() {
    analytics.clear();
  }

  public void trackShare(String couponId, String collectionId) {
    analytics.trackClaim(couponId, collectionId);
  }

  public void trackActivationStarted(CouponsAnalytics.ActivationSender sender) {
    // Each activation call passes the category id first, then the coupon id, then the sender.
    analytics.trackUse(categoryId, couponId, sender);
  }

  public void trackActivationConfirmed(CouponsAnalytics.ActivationSender sender) {
    analytics.trackActivation(categoryId, couponId, sender);
  }

  public void trackActivationCompleted(CouponsAnalytics.ActivationSender sender) {
    analytics.trackClaim(categoryId, couponId, sender);
  }
}
