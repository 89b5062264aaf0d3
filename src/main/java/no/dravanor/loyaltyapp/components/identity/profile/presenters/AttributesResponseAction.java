/*
 * Adapts an RxJava next callback to ProfileAttributesPresenter: each emitted value is cast to a
 * Retrofit Response and handed to handleResponse, which chooses the event to post from its status.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import retrofit2.Response;

final class AttributesResponseAction implements rx.functions.Action1 {
  private final ProfileAttributesPresenter presenter;

  private AttributesResponseAction(ProfileAttributesPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(ProfileAttributesPresenter presenter) {
    return new AttributesResponseAction(presenter);
  }

  @Override public void call(Object objectResponse) {
    Response<Void> response = (Response<Void>) objectResponse;
    presenter.handleResponse(response);
  }
}
