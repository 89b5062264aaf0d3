/*
 * RxJava success callback for ProfileLoadPresenter: the zipped result is cast to
 * ProfileLoadContract.LoadedResponses and passed to handleLoaded, which checks all three responses
 * and then posts, retries or reports an error.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

final class LoadSuccessAction implements rx.functions.Action1 {
    private final ProfileLoadPresenter presenter;

    private LoadSuccessAction(ProfileLoadPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ProfileLoadPresenter presenter) {
        return new LoadSuccessAction(presenter);
    }

    @Override
    public void call(Object responses) {
        presenter.handleLoaded((ProfileLoadContract.LoadedResponses) responses);
    }
}
