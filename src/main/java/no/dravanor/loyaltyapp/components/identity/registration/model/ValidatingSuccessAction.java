/*
 * Rx success callback for SimpleRegistrationRequest that hands each response to handleResponse,
 * the same status routing the base SuccessAction uses.
 */
package no.dravanor.loyaltyapp.components.identity.registration.model;

import retrofit2.Response;

final class ValidatingSuccessAction implements rx.functions.Action1 {
    private final SimpleRegistrationRequest request;

    private ValidatingSuccessAction(SimpleRegistrationRequest request) {
        this.request = request;
    }

    public static rx.functions.Action1 create(SimpleRegistrationRequest request) {
        return new ValidatingSuccessAction(request);
    }

    @Override
    public void call(Object response) {
        request.handleResponse((Response<Void>) response);
    }
}
