package no.dravanor.loyaltyapp.components.identity.profile.presenters;

/**
 * Routes an error thrown by the attributes request to publishError, which wraps it in Failure.
 */
final class AttributesErrorAction implements rx.b.b_2 {
  private final ProfileAttributesPresenter presenter;

  private AttributesErrorAction(ProfileAttributesPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.b.b_2 create(ProfileAttributesPresenter presenter) {
    return new AttributesErrorAction(presenter);
  }

  @Override public void call(Object objectThrowable) {
    Throwable throwable = (Throwable) objectThrowable;
    presenter.publishError(throwable);
  }
}
