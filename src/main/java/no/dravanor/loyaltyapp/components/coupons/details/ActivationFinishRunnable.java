/*
 * Adapts a countdown timer to Runnable, so the reload can be posted to run once the activation
 * countdown ends.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

/**
 * Runs when the activation countdown has ended and its footer is hidden: the coupon is loaded
 * again, now as activated.
 */
final class ActivationFinishRunnable implements Runnable {
    private final CouponDetailsFragment.FooterCountDownTimer timer;

    private ActivationFinishRunnable(CouponDetailsFragment.FooterCountDownTimer timer) {
        this.timer = timer;
    }

    public static Runnable create(CouponDetailsFragment.FooterCountDownTimer timer) {
        return new ActivationFinishRunnable(timer);
    }

    @Override
    public void run() {
        // All the work belongs to the timer; this class only holds it until run is called.
        timer.reloadCoupon();
    }
}
