/*
 * Builds the form field for a string or integer property restricted to a list of values. A
 * ProfileSelectionBinder receives the key, the property type and the ProfileItemConverter.
 * ProfileFieldBuilder hands that same converter to the DropdownField set as the location, so the
 * binder and the dropdown work from one list of value/label pairs. The view is an
 * EditTextViewFactory built from the spec. The flag is true unless the session lists the key as
 * disabled.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.AppResources.Strings;
import no.dravanor.loyaltyapp.components.identity.FieldSpec.FieldSpecBuilder;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.FormFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FieldFactory;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FormContext;
import no.dravanor.loyaltyapp.components.identity.ProfileSelectionBinder;
import no.dravanor.loyaltyapp.components.identity.validation.TextLayoutOption;
import no.dravanor.loyaltyapp.components.identity.pickers.DropdownField;
import no.dravanor.loyaltyapp.components.identity.pickers.converter.ProfileItemConverter;

final class MultiChoiceStep implements FieldFactory {

    private final ProfileFieldBuilder builder;
    private final String key;
    /**
     * The property's own type string ("string" or "integer" on the path through createField),
     * passed to the binder unchanged.
     */
    private final String type;
    /**
     * Built from the ProfileAttribute list; the same instance backs the DropdownField.
     */
    private final ProfileItemConverter choices;
    private final DropdownField picker;
    private final FieldSpecBuilder info;

    private MultiChoiceStep(ProfileFieldBuilder builder, String key, String type, ProfileItemConverter choices, DropdownField picker, FieldSpecBuilder info) {
        this.builder = builder;
        this.key = key;
        this.type = type;
        this.choices = choices;
        this.picker = picker;
        this.info = info;
    }

    public static FieldFactory create(ProfileFieldBuilder builder, String key, String type, ProfileItemConverter choices, DropdownField picker, FieldSpecBuilder info) {
        return new MultiChoiceStep(builder, key, type, choices, picker, info);
    }

    @Override
    public FormField build(FormContext context) {
        // The converter and dropdown are reused across builds. Only the binder and view factory
        // are created anew for each FormField.
        return FormFieldBuilder.<ProfilePersonalDetails>create()
                .withHandler(new ProfileSelectionBinder(key, type, choices))
                .withLocation(picker)
                .skipPicker()
                .withOptions(new TextLayoutOption())
                .withFieldFactory(new EditTextFieldFactory(new EditTextViewFactory(info.build())))
                .withCount(Strings.error_invalid_child_birth_years)
                .withFlag(!builder.session.getDisabledFields().contains(key))
                .build();
    }
}
