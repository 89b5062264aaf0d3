/*
 * Empty marker interface: it declares no methods, only a type.
 */
package no.dravanor.loyaltyapp.components.identity.core;

public interface Identifiable {
}
