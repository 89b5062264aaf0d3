/*
 * Builds the form field for a yes/no consent question. The ConsentModel's texts go to a
 * ConsentFieldRenderer, which a RadioGroupFieldFactory uses to make the view. A StringPicker holds
 * the answer as a string under the key. In the chain, next() stands where other steps attach a
 * layout option, so no option is set.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.AppResources.Strings;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.FormFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FieldFactory;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FormContext;
import no.dravanor.loyaltyapp.components.identity.StringPicker;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.consent.ConsentFieldRenderer;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.consent.ConsentModel;

final class ConsentStep implements FieldFactory {

    /**
     * Kept so build can read builder.session and its disabled fields list.
     */
    private final ProfileFieldBuilder builder;
    private final ConsentModel fieldInfo;
    private final String key;

    private ConsentStep(ProfileFieldBuilder builder, ConsentModel info, String key) {
        this.builder = builder;
        this.fieldInfo = info;
        this.key = key;
    }

    public static FieldFactory create(ProfileFieldBuilder builder, ConsentModel info, String key) {
        return new ConsentStep(builder, info, key);
    }

    @Override
    public FormField build(FormContext context) {
        // A fresh renderer and factory are made on each build. Only the ConsentModel is shared
        // between FormFields built from one step.
        final ConsentFieldRenderer consent = new ConsentFieldRenderer(fieldInfo);
        RadioGroupFieldFactory factory = new RadioGroupFieldFactory(consent);
        // The flag is true unless the session lists the key among its disabled fields.
        return FormFieldBuilder.<ProfilePersonalDetails>create()
                .withHandler(new StringPicker(key))
                .skipLocation()
                .skipPicker()
                .next()
                .withFieldFactory(factory)
                .withCount(Strings.test_error)
                .withFlag(!builder.session.getDisabledFields().contains(key))
                .build();
    }
}
