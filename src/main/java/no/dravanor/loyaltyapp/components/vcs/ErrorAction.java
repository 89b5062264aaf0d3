/*
 * Raw RxJava Action1 used as the error callback in VcsPresenter.checkForUpdate; it casts its
 * argument to Throwable and hands it to VcsPresenter.onCheckFailed with the stored presenter.
 */
package no.dravanor.loyaltyapp.components.vcs;

import rx.functions.Action1;

final class ErrorAction implements Action1 {

    private final VcsPresenter presenter;

    private ErrorAction(VcsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(VcsPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        VcsPresenter.onCheckFailed(presenter, (Throwable) throwable);
    }
}
