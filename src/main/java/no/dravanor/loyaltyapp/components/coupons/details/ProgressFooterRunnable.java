/*
 * End action of showFooter's slide-out from the progress state. It hides the progress section and
 * marks the footer hidden to match its off-screen position. It then starts animateFooterFadeOut,
 * which brings the details footer back to zero translation.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.view.View;

final class ProgressFooterRunnable implements Runnable {
  private final CouponDetailsFragment fragment;
  private final ActivationStep activationStep;

  private ProgressFooterRunnable(CouponDetailsFragment fragment,
      ActivationStep activationStep) {
    this.fragment = fragment;
    this.activationStep = activationStep;
  }

  public static Runnable create(CouponDetailsFragment fragment,
      ActivationStep activationStep) {
    return new ProgressFooterRunnable(fragment, activationStep);
  }

  @Override
  public void run() {
    fragment.footerProgress.setVisibility(View.GONE);
    fragment.footerState = ActivationFooterState.HIDDEN;
    fragment.animateFooterFadeOut(activationStep);
  }
}
