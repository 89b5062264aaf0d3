/*
 * Reads a form back into data, the reverse of ProfileDetailsBinder. readValue builds a
 * ProfilePersonalDetails through each field's binder, and readValues gathers map entries through
 * each handler's applyValues.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

public class ProfileDetailsCollector implements ValueReader {

    @Override
    public Object readValue(FormController form) {
        return buildDetails(form);
    }

    @Override
    public HashMap<String, Object> readValues(FormController form) {
        HashMap<String, Object> values = new HashMap<String, Object>();
        for (FieldView fv : form.getViews()) {
            // Each handler adds its own entries; ProfileFieldBinder adds one only for an enabled
            // radio group field.
            fv.getField().getHandler().applyValues(fv, values);
        }
        return values;
    }

    public ProfilePersonalDetails buildDetails(FormController form) {
        ProfilePersonalDetails details = new ProfilePersonalDetails();
        for (FieldView fv : form.getViews()) {
            FormField field = fv.getField();
            // The same cast as in ProfileDetailsBinder: a handler that is not a ProfileFieldBinder
            // throws.
            ProfileFieldBinder binder = (ProfileFieldBinder) field.getHandler();
            binder.writeToDetails(form.getView(field.getKey()), details);
        }
        return details;
    }
}
