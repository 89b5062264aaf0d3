/*
 * Joins the guest handler with the raw StatefulView type, adding nothing.
 */
package no.dravanor.loyaltyapp.components.base.state;

public interface GuestStatefulView extends GuestStateHandler, StatefulView {
}
