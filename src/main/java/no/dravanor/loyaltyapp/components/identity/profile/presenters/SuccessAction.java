/*
 * RxJava success callback for TokenSubmitPresenter: the emitted value is cast to Response<Void>
 * and passed to handleResponse, which posts Success, renews the token on 460, or posts Failure.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import retrofit2.Response;

final class SuccessAction implements rx.functions.Action1 {
    private final TokenSubmitPresenter presenter;

    private SuccessAction(TokenSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(TokenSubmitPresenter presenter) {
        return new SuccessAction(presenter);
    }

    @Override
    public void call(Object response) {
        presenter.handleResponse((Response<Void>) response);
    }
}
