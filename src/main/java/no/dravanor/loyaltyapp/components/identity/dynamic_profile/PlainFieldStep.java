/*
 * Builds the text-entry form field that createField chooses for the "msisdn" key when the
 * session's login mode is Email. It matches FieldStep in handler, layout option and
 * EditTextFieldFactory wrapper. The difference is that the view comes from a
 * FocusingEditTextFactory, which also receives the session.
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

final class PlainFieldStep implements FieldFactory {

    /**
     * Supplies both createFormatter and the session passed to FocusingEditTextFactory.
     */
    private final ProfileFieldBuilder builder;
    private final String key;
    private final ProfileProperty property;
    private final FieldSpecBuilder info;

    private PlainFieldStep(ProfileFieldBuilder builder, String key, ProfileProperty property, FieldSpecBuilder info) {
        this.builder = builder;
        this.key = key;
        this.property = property;
        this.info = info;
    }

    public static FieldFactory create(ProfileFieldBuilder builder, String key, ProfileProperty property, FieldSpecBuilder info) {
        return new PlainFieldStep(builder, key, property, info);
    }

    @Override
    public FormField build(FormContext context) {
        // This chain makes no withFlag call, so unlike FieldStep the session's disabled fields
        // list is not read here.
        return FormFieldBuilder.<ProfilePersonalDetails>create()
                .withHandler(new StringPicker(key))
                .skipLocation()
                .skipPicker()
                .withOptions(builder.createFormatter(key, property))
                .withFieldFactory(new EditTextFieldFactory(new FocusingEditTextFactory(info.build(), builder.session)))
                .withCount(Strings.error_invalid_form_field)
                .build();
    }
}
