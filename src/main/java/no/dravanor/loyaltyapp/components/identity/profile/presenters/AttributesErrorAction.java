/*
 * Adapts an RxJava error callback to ProfileAttributesPresenter: the untyped value received is
 * cast to Throwable and passed to publishError, which posts a Failure event on the bus.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

final class AttributesErrorAction implements rx.functions.Action1 {
  private final ProfileAttributesPresenter presenter;

  private AttributesErrorAction(ProfileAttributesPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(ProfileAttributesPresenter presenter) {
    return new AttributesErrorAction(presenter);
  }

  @Override public void call(Object objectThrowable) {
    Throwable throwable = (Throwable) objectThrowable;
    presenter.publishError(throwable);
  }
}
