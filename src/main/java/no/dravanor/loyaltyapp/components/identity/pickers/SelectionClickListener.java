/*
 * Click trigger that registers itself on a view and, on each click, posts a SelectionEvent with
 * its name, value and options to the default EventBus, for whichever subscriber handles
 * selections.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public class SelectionClickListener implements PickerTrigger {

    String name;
    String value;
    List<ProfileAttribute> options;

    public SelectionClickListener(String name, String value, List<ProfileAttribute> options) {
        this.name = name;
        this.value = value;
        this.options = options;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void bindTo(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The event receives the same options list reference that was given to the constructor,
        // not a copy.
        EventBus.getDefault().post(new SelectionEvent(getName(), value, options));
    }
}
