/*
 * Coupon analytics contract for opening the coupon list or one coupon, viewing, activating, using
 * and claiming a coupon. Activation always carries an ActivationSender that names the UI element
 * that triggered it, and use and claim have overloads that take one.
 */
package no.dravanor.loyaltyapp.components.analytics.core;

import java.io.Serializable;

public interface CouponsAnalytics extends AnalyticsBase {

    void trackOpen();
    void trackOpen(String couponId);
    void trackView(String couponId, String sender);
    void trackActivation(String couponId, String val, ActivationSender sender);
    void trackUse(String couponId, String val);
    void trackUse(String couponId, String val, ActivationSender sender);
    void trackClaim(String couponId, String val);
    void trackClaim(String couponId, String val, ActivationSender sender);

    /**
     * Each constant carries the string that toString() returns, so ACTION_BAR_BUTTON prints as
     * "top_bar_button", not as its constant name.
     */
    enum ActivationSender implements Serializable {

        /**
         * Event triggered by image
         */
        IMAGE("image"),

        /**
         * Event triggered by FAB
         */
        FAB("fab"),

        /**
         * Event triggered by action bar button
         */
        ACTION_BAR_BUTTON("top_bar_button");

        private static final long serialVersionUID = 0L;

        /**
         * Companion object.
         */
        public static final class Companion {
            private Companion() {}
        }

        /**
         * Single shared Companion instance; the private constructor above allows no other
         * instances.
         */
        public static final Companion Companion = new Companion();

        private final String value;

        ActivationSender(String sourceName) {
            this.value = sourceName;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }
}
