/*
 * Binder for fields picked from a list of options. The details hold an option's value while the
 * field shows that option's label, and ProfileItemConverter maps between them. The type "integer"
 * marks values held as numbers in the details and written back as Integer.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.pickers.converter.ProfileItemConverter;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public class ProfileSelectionBinder extends ProfileFieldBinder<ProfileAttribute> {
    private final String key;
    private final String type;
    private final ProfileItemConverter optionPicker;

    public ProfileSelectionBinder(String key, String type, ProfileItemConverter optionPicker) {
        super(key, optionPicker);
        this.key = key;
        this.type = type;
        this.optionPicker = optionPicker;
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public void bindFromDetails(ProfilePersonalDetails details, FieldView editTextFieldView) {
        // Unlike the parent class, this method does not check whether the view is enabled.
        String itemKey;
        if (type.equals("integer")) {
            itemKey = details.get(key) == null
                ? null
                : Double.toString((Double) details.get(key));
        } else {
            itemKey = (String) details.get(key);
        }

        ProfileAttribute item = optionPicker.findItem(itemKey);
        // If no option matches, the field is left unchanged.
        if (item != null) {
            editTextFieldView.setValue(item.getLabel());
        }
    }

    @Override
    public void writeToDetails(FieldView editTextFieldView, ProfilePersonalDetails profilePersonalDetails) {
        // An empty selection writes nothing and keeps any existing value.
        if (editTextFieldView.getText() == null || editTextFieldView.getText().isEmpty()) {
            return;
        }

        ProfileAttribute item = optionPicker.findItem(editTextFieldView.getText());
        if (type.equals("integer")) {
            // Integer.valueOf throws NumberFormatException if the option value is not a whole
            // number.
            profilePersonalDetails.set(key, Integer.valueOf(item.getValue()));
        } else {
            profilePersonalDetails.set(key, item.getValue());
        }
    }
}
