/*
 * Rx error callback for CombinedRegistrationRequest that hands the Throwable and the caller's
 * RequestCallback to notifyError, so a failure in either zipped request reaches callback.onError.
 */
package no.dravanor.loyaltyapp.components.identity.registration.model;

final class CombinedErrorAction implements rx.functions.Action1 {
    private final CombinedRegistrationRequest request;
    private final RegistrationRequestContract.RequestCallback callback;

    private CombinedErrorAction(CombinedRegistrationRequest request, RegistrationRequestContract.RequestCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public static rx.functions.Action1 create(CombinedRegistrationRequest request, RegistrationRequestContract.RequestCallback callback) {
        return new CombinedErrorAction(request, callback);
    }

    @Override
    public void call(Object ignored) {
        // The cast holds because Rx delivers a Throwable to an error action.
        request.notifyError((Throwable) ignored, callback);
    }
}
