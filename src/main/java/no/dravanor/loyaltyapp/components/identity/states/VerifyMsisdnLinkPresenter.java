/*
 * Checks a link's msisdn and token and reports the outcome to a VerifyMsisdnLinkView.
 * setCredentials must run before verify. verify is triggered both by resume and by the view's
 * retry button, and each call sends the token again through the interactor.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import no.dravanor.loyaltyapp.components.base.SubscribingPresenter;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.MsisdnTokenPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.VerificationView;

public final class VerifyMsisdnLinkPresenter extends SubscribingPresenter<VerifyMsisdnLinkView> {

  /**
   * Notified when the interactor reports that verification was cancelled.
   */
  private final Refreshable postLogoutOperation;

  private String msisdn;
  private String token;

  private final MsisdnTokenPresenter verifyMsisdnInteractor;

  public VerifyMsisdnLinkPresenter(MsisdnTokenPresenter verifyMsisdnInteractor, Refreshable postLogoutOperation) {
    this.verifyMsisdnInteractor = verifyMsisdnInteractor;
    this.postLogoutOperation = postLogoutOperation;
  }

  public final void verify() {
    // If either value is missing, the link counts as expired and nothing is sent.
    if (msisdn == null || token == null) {
      VerifyMsisdnLinkView view = getView();
      if (view != null) {
        view.showLinkExpiredMessage();
      }
    } else {
      VerifyMsisdnLinkView view = getView();
      if (view != null) {
        // Content is shown before sending, so an earlier error layout is hidden while the retry
        // runs.
        view.showContent();
      }
      verifyMsisdnInteractor.sendToken(msisdn, token, new VerificationView() {
        @Override
        public void onSuccess() {
          // The view may have detached while the request was in flight, so results are dropped
          // when no view is attached.
          if (hasView()) {
            getView().showLinkVerifiedMessage();
            getView().closeAfterVerification();
          }
        }

        @Override
        public void onError(Throwable error) {
          if (hasView()) {
            getView().showError(error);
          }
        }

        @Override
        public void onCancelled() {
          // Runs whether or not a view is attached.
          postLogoutOperation.onUpdate();
        }
      });
    }
  }

  public final void setCredentials(String msisdn, String token) {
    this.msisdn = msisdn;
    this.token = token;
  }

  public final void resume() {
    verify();
  }

}
