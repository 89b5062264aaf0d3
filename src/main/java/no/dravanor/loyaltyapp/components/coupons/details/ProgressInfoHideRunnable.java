/*
 * Start action of animateProgressIn: it shows the footer with its progress section and hides the
 * info section, so the progress view is what slides into place.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.view.View;

final class ProgressInfoHideRunnable implements Runnable {
  private final CouponDetailsFragment fragment;

  private ProgressInfoHideRunnable(CouponDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(CouponDetailsFragment fragment) {
    return new ProgressInfoHideRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.footer.setVisibility(View.VISIBLE);
    fragment.footerProgress.setVisibility(View.VISIBLE);
    fragment.footerInfo.setVisibility(View.GONE);
  }
}
