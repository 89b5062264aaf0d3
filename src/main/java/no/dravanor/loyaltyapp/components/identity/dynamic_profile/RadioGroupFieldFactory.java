/*
 * Binds fields to RadioGroup views by wrapping each view from the given FieldViewFactory in a
 * RadioGroupField, whose value is the checked button's text.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.widget.RadioGroup;

import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormField;

public class RadioGroupFieldFactory extends DynamicViewBinder<RadioGroup> {
    public RadioGroupFieldFactory(FieldViewFactory widget) {
        super(widget);
    }

    @Override
    protected FieldView<RadioGroup> createField(RadioGroup view, FormField field) {
        return new RadioGroupField(field, view);
    }
}
