/*
 * Single-method contract for anything that can redraw itself through refresh.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

public interface ProfileView {
  void refresh();
}
