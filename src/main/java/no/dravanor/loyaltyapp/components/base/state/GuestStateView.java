/*
 * Joins the guest handler with the empty-state view contract, adding nothing.
 */
package no.dravanor.loyaltyapp.components.base.state;

public interface GuestStateView<M> extends GuestStateHandler, EmptyStateView<M> {
}
