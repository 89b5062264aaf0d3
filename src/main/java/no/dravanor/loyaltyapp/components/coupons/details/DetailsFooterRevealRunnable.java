/*
 * Start action of animateFooterFadeOut: it makes the footer and its info section visible and hides
 * the progress section before the slide begins, so the details show while the footer moves back
 * up.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.view.View;

final class DetailsFooterRevealRunnable implements Runnable {
  private final CouponDetailsFragment fragment;

  private DetailsFooterRevealRunnable(CouponDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(CouponDetailsFragment fragment) {
    return new DetailsFooterRevealRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.footer.setVisibility(View.VISIBLE);
    fragment.footerInfo.setVisibility(View.VISIBLE);
    fragment.footerProgress.setVisibility(View.GONE);
  }
}
