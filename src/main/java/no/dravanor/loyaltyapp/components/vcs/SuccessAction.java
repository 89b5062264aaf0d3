/*
 * Raw RxJava Action1 used as the success callback in VcsPresenter.checkForUpdate; it casts the
 * emitted value to a Retrofit Response and hands it to VcsPresenter.onCheckSucceeded with the
 * stored presenter.
 */
package no.dravanor.loyaltyapp.components.vcs;

import retrofit2.Response;
import rx.functions.Action1;

final class SuccessAction implements Action1 {

    private final VcsPresenter presenter;

    private SuccessAction(VcsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(VcsPresenter presenter) {
        return new SuccessAction(presenter);
    }

    @Override
    public void call(Object response) {
        VcsPresenter.onCheckSucceeded(presenter, (Response) response);
    }
}
