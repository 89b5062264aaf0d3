/*
 * Adapts an RxJava error callback to SaveInterestsUseCase, passing each Throwable to its onError
 * so the failure is posted as a SaveFailedEvent.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import rx.functions.Action1;

final class HandleErrorAction implements Action1 {
    private final SaveInterestsUseCase useCase;

    private HandleErrorAction(SaveInterestsUseCase useCase) {
        this.useCase = useCase;
    }

    public static Action1 create(SaveInterestsUseCase useCase) {
        return new HandleErrorAction(useCase);
    }

    @Override
    public void call(Object argument) {
        this.useCase.onError((Throwable) argument);
    }
}
