package no.dravanor.loyaltyapp.components.identity.profile.presenters;

/**
 * Error half of the subscription. Errors of the call go straight to postError, never through
 * hasTerms.
 */
final class TermsErrorAction implements rx.b.b_2 {
    private final CommunityTermsPresenter presenter;

    private TermsErrorAction(CommunityTermsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.b.b_2 create(CommunityTermsPresenter presenter) {
        return new TermsErrorAction(presenter);
    }

    @Override
    public void call(Object v1) {
        presenter.postError((Throwable) v1);
    }
}
