/*
 * Binds any view from the given FieldViewFactory into the form as a field whose hooks do nothing.
 * This lets such a view sit among input fields without adding a value.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.view.View;

import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormField;

/**
 * For views that carry no value: getText is always null and confirm, cancel and setValue do
 * nothing.
 */
public class EmptyFieldFactory extends DynamicViewBinder<View> {
    public EmptyFieldFactory(FieldViewFactory widget) {
        super(widget);
    }

    @Override
    protected FieldView<View> createField(View view, FormField field) {
        return new FieldView<View>(field, view) {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void setValue(String value) {

            }

            @Override
            public String getText() {
                // Null here matches the no-value result that EditTextField gives for blank input.
                return null;
            }

        };
    }
}
