/*
 * Binds a click on a root view to posting a new InterestsEvent on the default greenrobot EventBus;
 * it holds no value of its own.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

/**
 * Triggers the interests picker by posting an {@link InterestsEvent}.
 */
public class InterestsPickerTrigger implements PickerTrigger {

  public static final String NAME = "interests";

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public void bindTo(View rootView) {
    rootView.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    org.greenrobot.eventbus.EventBus.getDefault().post(new InterestsEvent());
  }
}
