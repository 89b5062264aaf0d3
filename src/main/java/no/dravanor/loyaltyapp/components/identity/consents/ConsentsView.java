/*
 * Screen states the consents presenter switches between: the built consents form, per-field and
 * general errors, an empty state when the requested consent is missing, retry, content, loading
 * and progress.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import no.dravanor.loyaltyapp.components.base.state.GuestStatefulView;
import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

public interface ConsentsView extends GuestStatefulView {
  void showProfile(FormDefinition<ProfilePersonalDetails> form);

  void showConsentError(String key, int res);

  void showConsentText(String textKey);

  void showErrorResource(int errorRes);

  /**
   * Shown when the user's consents have no entry for the key passed to startCheck.
   */
  void showNoConsents();

  void showRetry();

  void showContent();

  void showLoading();

  /**
   * ConsentsPresenter always passes false for pullToRefresh.
   */
  void showProgress(boolean pullToRefresh);

  void hideProgress();
}
