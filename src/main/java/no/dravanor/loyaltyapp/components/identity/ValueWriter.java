/*
 * Fills a form's views through a FormController from a typed value or from user consent data.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;

public interface ValueWriter<T> {
    void writeValue(FormController controller, T data);

    void writeConsents(FormController controller, UserConsentsRRO data);

}
