/*
 * Adapts an RxJava success callback to SaveInterestsUseCase: each emitted Retrofit Response goes
 * to handleResponse, which chooses the store, re-authenticate, invalid-input or failure path.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import retrofit2.Response;

import rx.functions.Action1;

final class HandleResponseAction implements Action1 {
    private final SaveInterestsUseCase useCase;

    private HandleResponseAction(SaveInterestsUseCase useCase) {
        this.useCase = useCase;
    }

    public static Action1 create(SaveInterestsUseCase useCase) {
        return new HandleResponseAction(useCase);
    }

    @Override
    public void call(Object argument) {
        this.useCase.handleResponse((Response) argument);
    }
}
