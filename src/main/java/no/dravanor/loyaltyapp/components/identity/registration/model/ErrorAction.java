/*
 * Rx error callback that turns a failed registration stream into an ErrorEvent via
 * BaseRegistrationRequest.postError.
 */
package no.dravanor.loyaltyapp.components.identity.registration.model;

final class ErrorAction implements rx.functions.Action1 {
    private final BaseRegistrationRequest request;

    private ErrorAction(BaseRegistrationRequest request) {
        this.request = request;
    }

    public static rx.functions.Action1 create(BaseRegistrationRequest request) {
        return new ErrorAction(request);
    }

    @Override
    public void call(Object ignored) {
        request.postError((Throwable) ignored);
    }
}
