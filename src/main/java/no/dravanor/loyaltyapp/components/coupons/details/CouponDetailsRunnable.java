/*
 * Defers a share-tracking call. run() fetches the fragment's presenter, casts it to
 * CouponDetailsPresenter and passes the stored couponId and code to trackEvent. The cast throws
 * ClassCastException if the presenter is of another type.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

final class CouponDetailsRunnable implements Runnable {
    private final CouponDetailsFragment view;
    private final String couponId;
    private final String code;

    private CouponDetailsRunnable(CouponDetailsFragment view, String couponId, String code) {
        this.view = view;
        this.couponId = couponId;
        this.code = code;
    }

    public static Runnable create(CouponDetailsFragment view, String couponId, String code) {
        return new CouponDetailsRunnable(view, couponId, code);
    }

    @Override
    public void run() {
        ((CouponDetailsPresenter) view.getPresenter()).trackEvent(couponId, code);
    }
}
