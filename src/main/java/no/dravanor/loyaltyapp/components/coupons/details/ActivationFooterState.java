/*
 * The three mutually exclusive states of the details footer.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

/**
 * Which panel of the details footer shows: the usage details, the activation countdown, or none.
 */
enum ActivationFooterState {
    DETAILS_VISIBLE,
    PROGRESS_VISIBLE,
    HIDDEN
}
