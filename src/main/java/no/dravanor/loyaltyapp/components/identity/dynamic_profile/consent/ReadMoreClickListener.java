/*
 * Opens the renderer's read-more dialog with the model's read-more text. The text is read from the
 * model at click time, not when the listener is created.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.consent;

import android.view.View;

final class ReadMoreClickListener implements View.OnClickListener {
  private final ConsentFieldRenderer renderer;

  private ReadMoreClickListener(ConsentFieldRenderer renderer) {
    this.renderer = renderer;
  }

  public static View.OnClickListener create(ConsentFieldRenderer renderer) {
    return new ReadMoreClickListener(renderer);
  }

  @Override public void onClick(View v) {
    renderer.showReadMoreDialog(v, renderer.model.readMoreText);
  }
}
