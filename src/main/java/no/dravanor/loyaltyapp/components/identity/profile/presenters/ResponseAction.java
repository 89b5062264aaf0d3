/*
 * Adapts an RxJava next callback to ProfileSavePresenter: each emitted value is cast to a Retrofit
 * Response and passed to handleResponse, which picks the event to post from its status.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import retrofit2.Response;

final class ResponseAction implements rx.functions.Action1 {
  private final ProfileSavePresenter presenter;

  private ResponseAction(ProfileSavePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(ProfileSavePresenter presenter) {
    return new ResponseAction(presenter);
  }

  @Override public void call(Object objectResponse) {
    Response<Void> response = (Response<Void>) objectResponse;
    presenter.handleResponse(response);
  }
}
