/*
 * The three display states that showViewState can be given.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn;

public enum VerifyMsisdnView {
    LOADING, CONTENT, ERROR
}
