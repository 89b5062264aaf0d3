/*
 * Declares a profile submit call whose outcome is reported through Callback methods instead of bus
 * events.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import java.util.HashMap;

public interface ProfileSubmitContract {
  void submit(HashMap<String, Object> values, Callback callback);

  interface Callback {
    void onSuccess();

    void onError();

    void onValidationFailed();

    void onCancelled();
  }
}
