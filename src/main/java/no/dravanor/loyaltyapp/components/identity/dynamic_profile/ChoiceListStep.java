/*
 * Builds the form field for an array property whose items are edited in place. A
 * ProfileFieldBinder holds the value under the key through the given converter.
 * ProfileFieldBuilder chooses that converter: an inline one between comma text and an integer list
 * for "integer" items, or Converters.STRING_LIST_CONVERTER otherwise. The view comes from an
 * InFormPickerViewFactory given the built spec and the property's maxItems, wrapped in an
 * InFormPickerBinder. Neither a location nor a picker is set.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.AppResources.Strings;
import no.dravanor.loyaltyapp.components.identity.FieldSpec.FieldSpecBuilder;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.FormFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.ProfileFieldBinder;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FieldFactory;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FormContext;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperty;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.InFormPickerViewFactory;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.InFormPickerBinder;
import no.dravanor.loyaltyapp.components.identity.validation.TextLayoutOption;
import no.dravanor.loyaltyapp.components.identity.pickers.converter.Converter;

final class ChoiceListStep implements FieldFactory {

    private final String key;
    /**
     * A wildcard type, because the converter may work on integer lists or string lists depending
     * on the item type.
     */
    private final Converter<?> picker;
    private final FieldSpecBuilder info;
    /**
     * Read at each build for getMaxItems, so the limit is taken from the property as it is at that
     * moment.
     */
    private final ProfileProperty property;

    private ChoiceListStep(String key, Converter<?> picker, FieldSpecBuilder info, ProfileProperty property) {
        this.key = key;
        this.picker = picker;
        this.info = info;
        this.property = property;
    }

    public static FieldFactory create(String key, Converter<?> converter, FieldSpecBuilder info, ProfileProperty property) {
        return new ChoiceListStep(key, converter, info, property);
    }

    @Override
    public FormField build(FormContext context) {
        // Enabled and flag are fixed to true and false, so the session's disabled fields list has
        // no effect on this field, unlike the date and text steps.
        return FormFieldBuilder.<ProfilePersonalDetails>create()
                .withHandler(new ProfileFieldBinder<>(key, picker))
                .skipLocation()
                .skipPicker()
                .withOptions(new TextLayoutOption())
                .withFieldFactory(new InFormPickerBinder(new InFormPickerViewFactory(info.build(), property.getMaxItems())))
                .withCount(Strings.error_invalid_child_birth_years)
                .withEnabled(true)
                .withFlag(false)
                .build();
    }
}
