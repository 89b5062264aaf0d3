/*
 * Adapts the interactor's response handling to an RxJava Action1 success callback: call casts the
 * emitted value to a retrofit Response and passes it to handleResponse.
 */
package no.dravanor.loyaltyapp.components.identity.login.passwordreset;

import retrofit2.Response;
import rx.functions.Action1;

final class SuccessAction implements Action1 {
    private final PasswordResetInteractorImpl interactor;

    private SuccessAction(PasswordResetInteractorImpl interactor) {
        this.interactor = interactor;
    }

    public static Action1 create(PasswordResetInteractorImpl interactor) {
        return new SuccessAction(interactor);
    }

    @Override
    public void call(Object response) {
        interactor.handleResponse((Response) response);
    }
}
