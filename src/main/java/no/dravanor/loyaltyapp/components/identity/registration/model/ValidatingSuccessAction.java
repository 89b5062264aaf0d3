package no.dravanor.loyaltyapp.components.identity.registration.model;

import retrofit2.Response;

/**
 * Passes each emitted value, cast to Response<Void>, to handleResponse of a
 * SimpleRegistrationRequest.
 */
final class ValidatingSuccessAction implements rx.b.b_2 {
    private final SimpleRegistrationRequest request;

    private ValidatingSuccessAction(SimpleRegistrationRequest request) {
        this.request = request;
    }

    public static rx.b.b_2 create(SimpleRegistrationRequest request) {
        return new ValidatingSuccessAction(request);
    }

    @Override
    public void call(Object response) {
        request.handleResponse((Response<Void>) response);
    }
}
