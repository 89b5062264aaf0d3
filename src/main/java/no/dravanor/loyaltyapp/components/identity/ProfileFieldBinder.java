/*
 * Handler that moves one keyed value between ProfilePersonalDetails and a form field view, using a
 * Converter to format and parse the text. Text fields go through bindFromDetails and
 * writeToDetails. Radio group fields are handled as consents instead: they are read in
 * applyConsents and written as a status map in applyValues. Disabled views are skipped in both
 * directions.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.RadioGroupField;
import no.dravanor.loyaltyapp.components.identity.pickers.converter.Converter;

public class ProfileFieldBinder<T> implements FormField.FieldHandler<ProfilePersonalDetails> {
    private final String key;
    private final Converter<T> converter;

    public ProfileFieldBinder(String key, Converter<T> converter) {
        this.key = key;
        this.converter = converter;
    }

    @Override
    public String key() {
        return key;
    }

    public void bindFromDetails(ProfilePersonalDetails details, FieldView editTextFieldView) {
        // Skips disabled views and absent values, leaving the current text in place.
        if (editTextFieldView.isEnabled() && details.get(key) != null) {
            try {
                // The unchecked cast fails only when the converter uses the value; in that case
                // the value's plain string form is shown instead.
                editTextFieldView.setValue(converter.format((T) details.get(key)));
            } catch (ClassCastException ex) {
                editTextFieldView.setValue(String.valueOf(details.get(key)));
            }
        }
    }

    @Override
    public void applyConsents(UserConsentsRRO details, FieldView editTextFieldView) {
        if (details != null && editTextFieldView.isEnabled()) {
            if (editTextFieldView.getView() instanceof RadioGroup) {
                for (HashMap.Entry<String, Object> consent : details.getConsents().entrySet()) {
                    // Consent keys match the field id without its "field:" prefix; for example,
                    // field id "field:news" matches the consent key "news".
                    if (consent.getKey().equals(editTextFieldView.getField().getFieldId().replace("field:", ""))) {
                        // Gson parsed the consent value into a LinkedTreeMap. A status of true
                        // selects the first radio button; anything else selects the second.
                        boolean status = ((com.google.gson.internal.LinkedTreeMap) consent.getValue()).get("status").equals(true);

                        RadioButton rb = (RadioButton) ((RadioGroupField) editTextFieldView).getView().getChildAt(status ? 0 : 1);
                        // Posted with no delay, so the check runs on a later pass of the view's
                        // message queue rather than during this call.
                        rb.postDelayed(() -> rb.setChecked(true), 0);
                        // Stops at the first matching consent.
                        return;
                    }
                }

            } else
                return;
        } else
            return;

    }

    @Override
    public void applyValues(FieldView editTextFieldView, HashMap<String, Object> values) {
        if (editTextFieldView.isEnabled()) {
            if (editTextFieldView.getView() instanceof RadioGroup) {

                RadioGroupField rgF = (RadioGroupField) editTextFieldView;
                // The key is the radio group's tag with "field:" removed, the same format that
                // applyConsents matches.
                String key = rgF.getView().getTag().toString().replace("field:", "");
                RadioButton rb = (RadioButton) rgF.getView().getChildAt(0);
                HashMap<String, Object> extractedValues = new HashMap<>();
                // Only the first button is read: if it is checked the status is true, otherwise
                // false. For example, the map gets "news" mapped to {"status": true}.
                extractedValues.put("status", rb.isChecked());

                values.put(key, extractedValues);
            } else
                return;
        } else
            return;
    }

    public void writeToDetails(FieldView editTextFieldView, ProfilePersonalDetails profilePersonalDetails) {
        if (editTextFieldView.isEnabled()) {
            if (editTextFieldView.getView() instanceof RadioGroup) {
                // Radio groups carry consents, not profile details, so nothing is written for
                // them.
                return;
            }
            // The parsed value is stored under this binder's key.
            T value = converter.parse(editTextFieldView.getText());
            profilePersonalDetails.set(key, value);
        }
    }
}
