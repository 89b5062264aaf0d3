/*
 * Single-method contract whose implementers react when onUpdate is called.
 */
package no.dravanor.loyaltyapp.components.identity.core;

public interface Refreshable {

    void onUpdate();
}
