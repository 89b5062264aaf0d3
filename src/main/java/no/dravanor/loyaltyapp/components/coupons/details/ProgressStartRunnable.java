/*
 * End action of animateProgressIn: once the footer has settled, it records the progress state and
 * starts a countdown timer sized to the window's remaining time.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

final class ProgressStartRunnable implements Runnable {
  private final CouponDetailsFragment fragment;
  private final ActivationWindow activationWindow;

  private ProgressStartRunnable(CouponDetailsFragment fragment, ActivationWindow activationWindow) {
    this.fragment = fragment;
    this.activationWindow = activationWindow;
  }

  public static Runnable create(CouponDetailsFragment fragment,
      ActivationWindow activationWindow) {
    return new ProgressStartRunnable(fragment, activationWindow);
  }

  @Override
  public void run() {
    fragment.footerState = ActivationFooterState.PROGRESS_VISIBLE;
    // The timer is stored on the fragment so onDestroyView can cancel it.
    fragment.timer = fragment.new FooterCountDownTimer(activationWindow.getRemainingMillis());
    // The source must be set before start, because every tick reads progress from it.
    fragment.timer.setProgressSource(activationWindow);
    fragment.timer.start();
  }
}
