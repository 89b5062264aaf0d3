/*
 * RxJava error callback for ProfileLoadPresenter: the emitted object is cast to Throwable and
 * handed to postFailure, which posts a ProfileLoadContract.LoadError on the event bus.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

final class LoadErrorAction implements rx.functions.Action1 {
    private final ProfileLoadPresenter presenter;

    private LoadErrorAction(ProfileLoadPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ProfileLoadPresenter presenter) {
        return new LoadErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.postFailure((Throwable) error);
    }
}
