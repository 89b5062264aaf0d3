/*
 * End action that switches the footer from details to progress once the details footer has slid
 * off screen. It hides the info section, marks the footer hidden and asks the fragment to slide
 * the progress footer in, using the same step and window.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.view.View;

final class ActivationFooterRunnable implements Runnable {
  private final CouponDetailsFragment fragment;
  private final ActivationStep activationStep;
  private final ActivationWindow activationWindow;

  private ActivationFooterRunnable(CouponDetailsFragment fragment,
      ActivationStep activationStep, ActivationWindow activationWindow) {
    this.fragment = fragment;
    this.activationStep = activationStep;
    this.activationWindow = activationWindow;
  }

  public static Runnable create(CouponDetailsFragment fragment,
      ActivationStep activationStep, ActivationWindow activationWindow) {
    return new ActivationFooterRunnable(fragment, activationStep, activationWindow);
  }

  @Override
  public void run() {
    fragment.footerInfo.setVisibility(View.GONE);
    // Recording HIDDEN matches the footer's off-screen position before animateProgressIn moves it
    // back to zero translation.
    fragment.footerState = ActivationFooterState.HIDDEN;
    fragment.animateProgressIn(activationStep, activationWindow);
  }
}
