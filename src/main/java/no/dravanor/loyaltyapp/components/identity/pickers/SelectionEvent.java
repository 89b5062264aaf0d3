/*
 * Message posted by SelectionClickListener; its public fields carry the picker name, its current
 * value and the ProfileAttribute options exactly as given, with no copying or checks.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public class SelectionEvent {
    public String name;
    public String value;
    public List<ProfileAttribute> options;

    public SelectionEvent(String name, String value, List<ProfileAttribute> options) {
        this.name = name;
        this.value = value;
        this.options = options;
    }
}
