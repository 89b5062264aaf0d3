/*
 * Three activation choices a CouponsConfig carries; createDefault picks WEBVIEW.
 */
package no.dravanor.loyaltyapp.components.coupons;

public enum ActivationPolicy {
    TIMER,
    WEBVIEW,
    BROWSER
}
