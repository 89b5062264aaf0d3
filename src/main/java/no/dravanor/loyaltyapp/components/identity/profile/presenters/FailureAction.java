/*
 * RxJava error callback for TokenSubmitPresenter: the emitted object is cast to Throwable and
 * handed to the presenter's postFailure, which posts a TokenEvents.Failure.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

final class FailureAction implements rx.functions.Action1 {
    private final TokenSubmitPresenter presenter;

    private FailureAction(TokenSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(TokenSubmitPresenter presenter) {
        return new FailureAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.postFailure((Throwable) error);
    }
}
