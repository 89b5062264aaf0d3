/*
 * Rx error callback for SimpleRegistrationRequest that turns a stream failure into an ErrorEvent
 * through postError.
 */
package no.dravanor.loyaltyapp.components.identity.registration.model;

final class ValidatingErrorAction implements rx.functions.Action1 {
    private final SimpleRegistrationRequest request;

    private ValidatingErrorAction(SimpleRegistrationRequest request) {
        this.request = request;
    }

    public static rx.functions.Action1 create(SimpleRegistrationRequest request) {
        return new ValidatingErrorAction(request);
    }

    @Override
    public void call(Object ignored) {
        request.postError((Throwable) ignored);
    }
}
