/*
 * Adapts the interactor's failure handling to an RxJava Action1 error callback: call casts the
 * received object to Throwable and passes it to postFailure, which posts a FailureEvent.
 */
package no.dravanor.loyaltyapp.components.identity.login.passwordreset;

import rx.functions.Action1;

final class FailureAction implements Action1 {
    private final PasswordResetInteractorImpl interactor;

    private FailureAction(PasswordResetInteractorImpl interactor) {
        this.interactor = interactor;
    }

    public static Action1 create(PasswordResetInteractorImpl interactor) {
        return new FailureAction(interactor);
    }

    @Override
    public void call(Object exception) {
        interactor.postFailure((Throwable) exception);
    }
}
