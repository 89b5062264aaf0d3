/*
 * Checked exception with no message or state. Callers can tell it apart only by its type.
 */
package no.dravanor.loyaltyapp.components.identity.msisdn;

public final class AmbiguousCountryError extends Exception {}
