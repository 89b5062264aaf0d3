/*
 * Single-method contract for showing a guest state on a view.
 */
package no.dravanor.loyaltyapp.components.base.state;

public interface GuestStateHandler {

    void showGuest();

}
