/*
 * Adapts an RxJava error callback to ProfileSubmitPresenter: the emitted object is cast to
 * Throwable and passed, with the stored callback, to ProfileSubmitPresenter.notifyError.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

final class ErrorAction implements rx.functions.Action1 {
    private final ProfileSubmitContract.Callback view;

    private ErrorAction(ProfileSubmitContract.Callback view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(ProfileSubmitContract.Callback view) {
        return new ErrorAction(view);
    }

    @Override
    public void call(Object value) {
        ProfileSubmitPresenter.notifyError(view, (Throwable) value);
    }
}
