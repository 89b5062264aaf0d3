/*
 * End action of animateFooterFadeOut: once the footer is back at zero translation with details
 * shown, it records the state as DETAILS_VISIBLE and touches no views.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

final class DetailsFooterHideRunnable implements Runnable {
  private final CouponDetailsFragment fragment;

  private DetailsFooterHideRunnable(CouponDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(CouponDetailsFragment fragment) {
    return new DetailsFooterHideRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.footerState = ActivationFooterState.DETAILS_VISIBLE;
  }
}
