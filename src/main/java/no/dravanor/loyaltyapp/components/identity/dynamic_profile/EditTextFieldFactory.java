/*
 * Binds fields to EditText views by wrapping each view that the given FieldViewFactory produces in
 * an EditTextField, while creating the view stays with that factory.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.widget.EditText;

import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormField;

public class EditTextFieldFactory extends DynamicViewBinder<EditText> {
    public EditTextFieldFactory(FieldViewFactory widget) {
        super(widget);
    }

    @Override
    protected FieldView<EditText> createField(EditText view, FormField field) {
        return new EditTextField(field, view);
    }
}
