/*
 * RxJava success callback for CommunityTermsPresenter: the emitted value is cast to the terms
 * Response and passed to handleResponse. That method posts TermsLoaded only when the request
 * succeeded and the body holds terms HTML, and posts TermsError otherwise.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import no.dravanor.loyaltyapp.components.identity.api.rro.CommunityTermsTranslationsRRO;

import retrofit2.Response;

final class TermsSuccessAction implements rx.functions.Action1 {
    private final CommunityTermsPresenter presenter;

    private TermsSuccessAction(CommunityTermsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CommunityTermsPresenter presenter) {
        return new TermsSuccessAction(presenter);
    }

    @Override
    public void call(Object response) {
        presenter.handleResponse((Response<CommunityTermsTranslationsRRO>) response);
    }
}
