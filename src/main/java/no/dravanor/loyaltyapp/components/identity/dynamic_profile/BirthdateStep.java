/*
 * Builds the form field for a date-valued profile property. The converter goes to a
 * ProfileFieldBinder, which holds the value under the key. The DateFormat feeds a
 * DateLayoutOption. ProfileFieldBuilder.buildIsoDateField passes one yyyy-MM-dd format to both, so
 * the binder and the layout option share a pattern. The prepared DatePickerField becomes the
 * field's location, and an EditTextViewFactory built from the spec supplies the view.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import java.text.DateFormat;
import java.util.Date;

import no.dravanor.loyaltyapp.components.identity.AppResources.Strings;
import no.dravanor.loyaltyapp.components.identity.FieldSpec.FieldSpecBuilder;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.FormFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.ProfileFieldBinder;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FieldFactory;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FormContext;
import no.dravanor.loyaltyapp.components.identity.validation.DateLayoutOption;
import no.dravanor.loyaltyapp.components.identity.pickers.DatePickerField;
import no.dravanor.loyaltyapp.components.identity.pickers.converter.Converter;

final class BirthdateStep implements FieldFactory {

    /**
     * Kept only so build can read builder.session. It is not used to create other fields.
     */
    private final ProfileFieldBuilder builder;
    private final String key;
    private final Converter<Date> picker;
    private final DateFormat format;
    private final FieldSpecBuilder info;
    private final DatePickerField datePicker;

    private BirthdateStep(ProfileFieldBuilder builder, String key, Converter<Date> picker, DatePickerField datePicker, DateFormat format, FieldSpecBuilder info) {
        this.builder = builder;
        this.key = key;
        this.picker = picker;
        this.datePicker = datePicker;
        this.format = format;
        this.info = info;
    }

    /**
     * The only way to get an instance, since the constructor is private. All arguments are stored
     * as given and used at each build.
     */
    public static FieldFactory create(ProfileFieldBuilder builder, String key, Converter<Date> picker, DatePickerField datePicker, DateFormat format, FieldSpecBuilder info) {
        return new BirthdateStep(builder, key, picker, datePicker, format, info);
    }

    @Override
    public FormField build(FormContext context) {
        // A new FormField is assembled on every call, and the FormContext is not read. The flag is
        // true unless the session lists this key among its disabled fields. That list is read at
        // build time, not when the step is created.
        return FormFieldBuilder.<ProfilePersonalDetails>create()
                .withHandler(new ProfileFieldBinder<>(key, picker))
                .withLocation(datePicker)
                .skipPicker()
                .withOptions(new DateLayoutOption(format))
                .withFieldFactory(new EditTextFieldFactory(new EditTextViewFactory(info.build())))
                .withCount(Strings.error_invalid_birthday)
                .withFlag(!builder.session.getDisabledFields().contains(key))
                .build();
    }
}
