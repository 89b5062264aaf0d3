/*
 * Adapts an untyped RxJava error callback to ProfileSavePresenter by passing each error it
 * receives to publishError.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

/**
 * Routes an error thrown by the request to publishError, so it ends as a Failure event.
 */
final class SaveErrorAction implements rx.functions.Action1 {
  private final ProfileSavePresenter presenter;

  private SaveErrorAction(ProfileSavePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(ProfileSavePresenter presenter) {
    return new SaveErrorAction(presenter);
  }

  @Override public void call(Object objectThrowable) {
    // The untyped Action1 hands over an Object, so anything other than a Throwable fails this
    // cast.
    Throwable throwable = (Throwable) objectThrowable;
    presenter.publishError(throwable);
  }
}
