/*
 * Click listener for an item's remove icon. It forwards the owning InFormPickerItemView to that
 * item's listener.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.view.View;

final class RemoveClickListener implements View.OnClickListener {
    private final InFormPickerItemView itemView;

    private RemoveClickListener(InFormPickerItemView itemView) {
        this.itemView = itemView;
    }

    public static View.OnClickListener create(InFormPickerItemView itemView) {
        return new RemoveClickListener(itemView);
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after this object was created still
        // receives the tap.
        if (itemView.listener != null){
            itemView.listener.onItemClick(itemView);
        }
    }
}
