/*
 * RxJava error callback for CommunityTermsPresenter: the emitted object is cast to Throwable and
 * passed to postError, which posts a CommunityTermsView.TermsError on the event bus.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

final class TermsErrorAction implements rx.functions.Action1 {
    private final CommunityTermsPresenter presenter;

    private TermsErrorAction(CommunityTermsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CommunityTermsPresenter presenter) {
        return new TermsErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.postError((Throwable) error);
    }
}
