/*
 * Builds a free-text form field for a string or integer property that has no fixed value list.
 * StringPicker holds the value as a string under the key. ProfileFieldBuilder.createFormatter
 * picks the layout option from the property's format: EmailValidator for "email", DateLayoutOption
 * for "date", TextLayoutOption otherwise. An EditTextViewFactory built from the spec supplies the
 * view.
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
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperty;

final class FieldStep implements FieldFactory {

    /**
     * Used both for createFormatter and for reading the session's disabled fields during build.
     */
    private final ProfileFieldBuilder builder;
    private final String key;
    private final ProfileProperty property;
    private final FieldSpecBuilder info;

    private FieldStep(ProfileFieldBuilder builder, String key, ProfileProperty property, FieldSpecBuilder info) {
        this.builder = builder;
        this.key = key;
        this.property = property;
        this.info = info;
    }

    public static FieldFactory create(ProfileFieldBuilder builder, String key, ProfileProperty property, FieldSpecBuilder info) {
        return new FieldStep(builder, key, property, info);
    }

    @Override
    public FormField build(FormContext context) {
        // createFormatter runs on every build, so each FormField gets its own option instance. For
        // a "date" format, each also gets a new SimpleDateFormat. The flag is true unless the key
        // is among the session's disabled fields.
        return FormFieldBuilder.<ProfilePersonalDetails>create()
                .withHandler(new StringPicker(key))
                .skipLocation()
                .skipPicker()
                .withOptions(builder.createFormatter(key, property))
                .withFieldFactory(new EditTextFieldFactory(new EditTextViewFactory(info.build())))
                .withCount(Strings.error_invalid_form_field)
                .withFlag(!builder.session.getDisabledFields().contains(key))
                .build();
    }
}
