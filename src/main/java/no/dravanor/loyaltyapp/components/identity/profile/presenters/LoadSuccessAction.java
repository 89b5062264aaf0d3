package no.dravanor.loyaltyapp.components.identity.profile.presenters;

/**
 * Success half of the subscription. It casts the combined value to LoadedResponses and passes it
 * to handleLoaded.
 */
final class LoadSuccessAction implements rx.b.b_2 {
    private final ProfileLoadPresenter presenter;

    private LoadSuccessAction(ProfileLoadPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.b.b_2 create(ProfileLoadPresenter presenter) {
        return new LoadSuccessAction(presenter);
    }

    @Override
    public void call(Object v1) {
        presenter.handleLoaded((ProfileLoadContract.LoadedResponses) v1);
    }
}
