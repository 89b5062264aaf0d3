/*
 * Submits a map of profile values as a member update and reports back through the caller's
 * Callback. submit stores the map in the package-visible values field, then execute builds the
 * request in createObservable by copying each entry into a ProfilePersonalDetails.
 * SubmitResponseAction passes each response, with that field and the callback, to handleResponse,
 * while thrown errors go to ErrorAction with the callback. A 460 reply waits for Authenticator
 * recovery and then calls submit again with the same map and callback.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import java.util.HashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.model.SchedulingUseCase;

import retrofit2.Response;

import rx.Observable;

public class ProfileSubmitPresenter extends SchedulingUseCase<Response<Void>> implements ProfileSubmitContract {

  private IdentityClient api;
  private IdentityManager analytics;
  /**
   * Package-visible so SubmitResponseAction can read it; replaced on each submit, so a response
   * arriving after a newer submit sees the newer map.
   */
  HashMap<String, Object> values;
  private Authenticator recovery;

  public ProfileSubmitPresenter(IdentityClient api, IdentityManager analytics, Authenticator recovery) {
    super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
    this.api = api;
    this.analytics = analytics;
    this.recovery = recovery;
  }

  @Override public void submit(HashMap<String, Object> values, Callback callback) {
    this.values = values;
    subscribeTo(execute(), callback);
  }

  @Override protected Observable<Response<Void>> createObservable() {
    ProfilePersonalDetails details = new ProfilePersonalDetails();
    for (Map.Entry<String, Object> entry : values.entrySet()) {
      details.set(entry.getKey(), entry.getValue());
    }
    return api.updateMemberProfile(analytics.getUserName(), details);
  }

  /**
   * A failed request (no HTTP reply) is reported to the caller as an error.
   */
  static void notifyError(Callback callback, Throwable error) {
    callback.onError();
  }

  final void handleResponse(Response<Void> response, HashMap<String, Object> values, Callback callback) {
    // A 2xx calls onSuccess, 422 calls onValidationFailed, 460 starts recovery, and 400 and every
    // other status call onError.
    if (response.isSuccessful()) {
      callback.onSuccess();
    } else if (response.code() == 422) {
      callback.onValidationFailed();
    } else if (response.code() == 400) {
      callback.onError();
    } else if (response.code() == 460) {
      recoverAndRetry(values, callback);
    } else {
      callback.onError();
    }
  }

  private void subscribeTo(Observable<Response<Void>> observable, Callback callback) {
    observable.subscribe(SubmitResponseAction.create(this, callback), ErrorAction.create(callback));
  }

  // Lets the authenticator recover, then submits the same values again
  private void recoverAndRetry(final HashMap<String, Object> values, final Callback callback) {
    recovery.register(new Authenticator.Listener() {
      @Override public void onSuccess() {
        // Calls submit rather than execute so values is reset to the captured map and a new
        // subscription bound to the same callback is made.
        ProfileSubmitPresenter.this.submit(values, callback);
      }

      @Override public void onError(Throwable error) {
        callback.onError();
      }

      @Override public void onCancel() {
        callback.onCancelled();
      }
    });
  }
}
