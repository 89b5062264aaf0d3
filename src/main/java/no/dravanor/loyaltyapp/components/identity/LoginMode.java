/*
 * The two ways of logging in, Msisdn and Email.
 */
package no.dravanor.loyaltyapp.components.identity;

public enum LoginMode {
    Msisdn, Email
}
