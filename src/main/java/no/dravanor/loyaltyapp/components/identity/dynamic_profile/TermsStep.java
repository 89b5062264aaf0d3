/*
 * Builds the fixed terms-and-conditions field. Its value is held as a string under the literal key
 * "terms_and_conditions", not a schema key. The given PickerTrigger is attached as the picker;
 * ProfileFieldBuilder.buildTerms supplies a TermsClickListener. The view is the
 * fragment_profile_terms layout wrapped in an EmptyFieldFactory.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.AppResources.Layouts;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.FormFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FieldFactory;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FormContext;
import no.dravanor.loyaltyapp.components.identity.StringPicker;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerTrigger;

final class TermsStep implements FieldFactory {

    private final PickerTrigger listener;

    private TermsStep(PickerTrigger listener) {
        this.listener = listener;
    }

    public static FieldFactory create(PickerTrigger listener) {
        return new TermsStep(listener);
    }

    @Override
    public FormField build(FormContext context) {
        // Enabled and flag are fixed to false, and the FormContext is not read. In the chain,
        // next() stands where other steps attach a layout option, so no option is set.
        return FormFieldBuilder.<ProfilePersonalDetails>create()
                .withHandler(new StringPicker("terms_and_conditions"))
                .skipLocation()
                .withPicker(listener)
                .next()
                .withFieldFactory(new EmptyFieldFactory(new LayoutViewFactory(Layouts.fragment_profile_terms)))
                .withEnabled(false)
                .withFlag(false)
                .build();
    }
}
