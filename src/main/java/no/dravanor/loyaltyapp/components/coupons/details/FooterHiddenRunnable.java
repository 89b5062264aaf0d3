/*
 * End action of animateFooter's slide-out: it records the footer as hidden, removes it from
 * layout, then runs the wrapped action. The state is set first, so the action already sees HIDDEN.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.view.View;

final class FooterHiddenRunnable implements Runnable {
  private final CouponDetailsFragment fragment;
  private final Runnable runnable;

  private FooterHiddenRunnable(CouponDetailsFragment fragment, Runnable runnable) {
    this.fragment = fragment;
    this.runnable = runnable;
  }

  public static Runnable create(CouponDetailsFragment fragment, Runnable runnable) {
    return new FooterHiddenRunnable(fragment, runnable);
  }

  @Override
  public void run() {
    fragment.footerState = ActivationFooterState.HIDDEN;
    fragment.footer.setVisibility(View.GONE);
    runnable.run();
  }
}
