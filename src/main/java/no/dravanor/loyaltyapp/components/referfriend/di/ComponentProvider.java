/*
 * Generic accessor that hands out an object of type C through its single getComponent method.
 */
package no.dravanor.loyaltyapp.components.referfriend.di;

public interface ComponentProvider<C> {

    C getComponent();
}
