/*
 * Trigger named "terms_and_conditions" whose clicks each post a new TermsEvent to the default
 * EventBus.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

public class TermsClickListener implements PickerTrigger {

    @Override
    public String getName() {
        return "terms_and_conditions";
    }

    @Override
    public void bindTo(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new TermsEvent());
    }

    /**
     * Non-static and empty, so subscribers can only match it by its type.
     */
    public class TermsEvent {
    }
}
