/*
 * Fills a form from server data. writeValue has each field's ProfileFieldBinder copy its key from
 * ProfilePersonalDetails into that field's view, and writeConsents passes the consents to each
 * field's handler.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;

public class ProfileDetailsBinder implements ValueWriter<ProfilePersonalDetails> {

    @Override
    public void writeValue(FormController form, ProfilePersonalDetails details) {
        for (FieldView fv : form.getViews()) {
            FormField field = fv.getField();
            // The cast expects each handler to be a ProfileFieldBinder; any other handler throws
            // ClassCastException.
            ProfileFieldBinder binder = (ProfileFieldBinder) field.getHandler();
            // The view is looked up again by the field's key instead of using fv.
            binder.bindFromDetails(details, form.getView(field.getKey()));
        }
    }

    @Override
    public void writeConsents(FormController form, UserConsentsRRO consentsRRO) {
        for (FieldView fv : form.getViews()) {
            fv.getField().getHandler().applyConsents(consentsRRO, fv);
        }
    }
}
