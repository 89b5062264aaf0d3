/*
 * Click listener for the continue button that only posts a ContinueClickedEvent on the fragment's
 * event bus, leaving all handling to registered subscribers.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.view.View;

final class ContinueClickListener implements View.OnClickListener {
  private final ConsentsFragment fragment;

  private ContinueClickListener(ConsentsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ConsentsFragment fragment) {
    return new ContinueClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    // Reads eventBus at click time, so the fragment must have been injected first.
    fragment.eventBus.post(new ContinueClickedEvent());
  }
}
