/*
 * Raw Action1 that receives errors from EmailCheck's request stream, casts them to Throwable and
 * passes them to EmailCheck.postError, which posts them as an ErrorEvent.
 */
package no.dravanor.loyaltyapp.components.identity.login.email;

import rx.functions.Action1;

final class ErrorConsumer implements Action1 {
    private final EmailCheck emailCheck;

    private ErrorConsumer(final EmailCheck emailCheck) {
        this.emailCheck = emailCheck;
    }


    public static Action1 create(final EmailCheck emailCheck) {
        return new ErrorConsumer(emailCheck);
    }

    @Override
    public void call(Object error) {
        emailCheck.postError((Throwable) error);
    }
}
