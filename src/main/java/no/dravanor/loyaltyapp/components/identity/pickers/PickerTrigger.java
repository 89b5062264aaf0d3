package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

/**
 * A form element which triggers a picker. Unlike pickers, triggers do not
 * hold a value.
 */
public interface PickerTrigger extends View.OnClickListener {

  /**
   * Name of this element.
   */
   String getName();

  /**
   * Binds view to this trigger.
   */
   void bindTo(View rootView);
}
