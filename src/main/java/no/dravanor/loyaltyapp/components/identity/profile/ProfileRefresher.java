/*
 * Adapts a Refreshable to ProfileView, so each refresh request becomes a call to its onUpdate.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.core.Refreshable;

public class ProfileRefresher implements ProfileView {
  private Refreshable refreshable;

  public ProfileRefresher(Refreshable refreshable) {
    this.refreshable = refreshable;
  }

  @Override
  public void refresh() {
    this.refreshable.onUpdate();
  }
}
