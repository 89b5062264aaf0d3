/*
 * Adapts an RxJava next callback to ProfileSubmitPresenter, holding the Callback given at
 * subscription. Each emitted value is cast to a Retrofit Response and passed to handleResponse
 * together with the presenter's values field as read at that moment, which is the map a 460 retry
 * resubmits.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSubmitContract.Callback;

import retrofit2.Response;

final class SubmitResponseAction implements rx.functions.Action1 {
  private final ProfileSubmitPresenter presenter;
  private final Callback callback;

  private SubmitResponseAction(ProfileSubmitPresenter presenter, Callback callback) {
    this.presenter = presenter;
    this.callback = callback;
  }

  public static rx.functions.Action1 create(ProfileSubmitPresenter presenter, Callback callback) {
    return new SubmitResponseAction(presenter, callback);
  }

  @Override public void call(Object objectResponse) {
    Response<Void> response = (Response<Void>) objectResponse;
    presenter.handleResponse(response, presenter.values, callback);
  }
}
