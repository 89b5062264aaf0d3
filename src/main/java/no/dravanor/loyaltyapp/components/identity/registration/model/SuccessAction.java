/*
 * Rx success callback that hands each registration response to
 * BaseRegistrationRequest.handleResponse for status routing.
 */
package no.dravanor.loyaltyapp.components.identity.registration.model;

import retrofit2.Response;

final class SuccessAction implements rx.functions.Action1 {
    private final BaseRegistrationRequest request;

    private SuccessAction(BaseRegistrationRequest request) {
        this.request = request;
    }

    public static rx.functions.Action1 create(BaseRegistrationRequest request) {
        return new SuccessAction(request);
    }

    @Override
    public void call(Object response) {
        request.handleResponse((Response<Void>) response);
    }
}
