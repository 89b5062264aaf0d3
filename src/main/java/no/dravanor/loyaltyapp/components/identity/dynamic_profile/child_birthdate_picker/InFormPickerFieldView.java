/*
 * Adapts an InFormPickerView to FieldView by passing its comma-separated text straight through to
 * the view. Confirm and cancel do nothing.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormField;

public class InFormPickerFieldView extends FieldView<InFormPickerView> {
    public InFormPickerFieldView(FormField field, InFormPickerView view) {
        super(field, view);
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void setValue(String value) {
        // Parses the string and appends its years as items. Items already shown stay in place.
        getView().setValue(value);
    }

    @Override
    public String getText() {
        return getView().getValue();
    }
}
