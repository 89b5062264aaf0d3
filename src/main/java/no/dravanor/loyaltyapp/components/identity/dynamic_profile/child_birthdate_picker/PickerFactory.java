/*
 * Implemented by the hosting context, so InFormPickerView can ask it to open a year picker for a
 * field key.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import no.dravanor.loyaltyapp.components.identity.pickers.PickerHandle;

public interface PickerFactory{

    PickerHandle<Integer> createPicker(String fieldKey, Integer defaultValue);

}
