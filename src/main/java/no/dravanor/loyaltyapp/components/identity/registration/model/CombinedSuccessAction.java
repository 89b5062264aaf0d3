/*
 * Rx success callback for CombinedRegistrationRequest that passes the zipped responses, together
 * with the caller's RequestCallback, to handleResults.
 */
package no.dravanor.loyaltyapp.components.identity.registration.model;

final class CombinedSuccessAction implements rx.functions.Action1 {
    private final CombinedRegistrationRequest request;
    private final RegistrationRequestContract.RequestCallback callback;

    private CombinedSuccessAction(CombinedRegistrationRequest request, RegistrationRequestContract.RequestCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public static rx.functions.Action1 create(CombinedRegistrationRequest request, RegistrationRequestContract.RequestCallback callback) {
        return new CombinedSuccessAction(request, callback);
    }

    @Override
    public void call(Object response) {
        // The cast holds because the observable is built by zip with ResponsePairFunc, which
        // always returns CombinedResponses.
        RegistrationRequestContract.CombinedResponses combine = (RegistrationRequestContract.CombinedResponses) response;
        request.handleResults(combine, callback);
    }
}
