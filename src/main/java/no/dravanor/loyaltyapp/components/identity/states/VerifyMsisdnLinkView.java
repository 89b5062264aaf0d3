/*
 * Callbacks through which VerifyMsisdnLinkPresenter switches between layouts, shows link messages
 * and ends the flow.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import no.dravanor.loyaltyapp.components.base.MvpView;

public interface VerifyMsisdnLinkView extends MvpView {

	public void showContent();

  public void showError(Throwable error);

  public void showLinkExpiredMessage();

  public void showLinkVerifiedMessage();

  public void closeAfterVerification();
}
