/*
 * Builds the form field for an array property whose values are picked from a fixed option list.
 * StringPicker holds the value as a string under the key, and the given PickerTrigger is attached
 * as the picker. ProfileFieldBuilder passes an InterestsPickerTrigger for the key "interests" and
 * a SelectionClickListener carrying the options for any other key. The view is a
 * MultiSelectLabelViewFactory wrapped in an EmptyFieldFactory.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.AppResources.Strings;
import no.dravanor.loyaltyapp.components.identity.FieldSpec.FieldSpecBuilder;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.FormFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FieldFactory;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FormContext;
import no.dravanor.loyaltyapp.components.identity.StringPicker;
import no.dravanor.loyaltyapp.components.identity.validation.TextLayoutOption;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerTrigger;

final class ItemPickerStep implements FieldFactory {

    private final String key;
    private final PickerTrigger picker;
    private final FieldSpecBuilder info;

    private ItemPickerStep(String key, PickerTrigger picker, FieldSpecBuilder info) {
        this.key = key;
        this.picker = picker;
        this.info = info;
    }

    public static FieldFactory create(String key, PickerTrigger picker, FieldSpecBuilder info) {
        return new ItemPickerStep(key, picker, info);
    }

    @Override
    public FormField build(FormContext context) {
        // Enabled and flag are both fixed to false whatever the session holds, and the FormContext
        // is not read. No ProfileFieldBuilder reference is kept, so the disabled fields list is
        // never consulted.
        return FormFieldBuilder.<ProfilePersonalDetails>create()
                .withHandler(new StringPicker(key))
                .skipLocation()
                .withPicker(picker)
                .withOptions(new TextLayoutOption())
                .withFieldFactory(new EmptyFieldFactory(new MultiSelectLabelViewFactory(info.build())))
                .withCount(Strings.error_invalid_child_birth_years)
                .withEnabled(false)
                .withFlag(false)
                .build();
    }
}
