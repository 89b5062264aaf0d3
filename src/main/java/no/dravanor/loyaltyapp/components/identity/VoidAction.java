/*
 * Declares a callback that takes no arguments and returns nothing.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface VoidAction {
  void run();
}
