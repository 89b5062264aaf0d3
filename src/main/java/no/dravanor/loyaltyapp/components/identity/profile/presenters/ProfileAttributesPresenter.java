/*
 * Sends a partial member update for one attribute and reports the outcome on an EventBus. update
 * stores the attribute name and list in fields, then calls execute, whose request createObservable
 * builds from those fields; io and main-thread schedulers are passed to SchedulingUseCase.
 * Responses flow through AttributesResponseAction into handleResponse, and thrown errors through
 * AttributesErrorAction into publishError. A 460 status hands control to the Authenticator, whose
 * success callback repeats the request from the same stored fields.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.model.SchedulingUseCase;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class ProfileAttributesPresenter extends SchedulingUseCase<Response<Void>> implements AttributesContract {

  private IdentityClient api;
  private IdentityManager analytics;
  /**
   * Request state set by update and read when the request is built, on success and on each retry;
   * a second update before a reply overwrites it.
   */
  private String attributeName;
  private List<ProfileAttribute> attributes;
  private EventBus bus;
  private Authenticator recovery;

  public ProfileAttributesPresenter(IdentityClient api, IdentityManager analytics, EventBus bus, Authenticator recovery) {
    super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
    this.api = api;
    this.analytics = analytics;
    this.bus = bus;
    this.recovery = recovery;
  }

  @Override public void update(String attributeName, List<ProfileAttribute> attributes) {
    this.attributeName = attributeName;
    this.attributes = attributes;

    // The fields must be assigned first because createObservable reads them when the request is
    // built.
    subscribeTo(execute());
  }

  @Override protected Observable<Response<Void>> createObservable() {
    ProfilePersonalDetails details = new ProfilePersonalDetails();

    // Only string and integer attributes are sent; others are skipped
    List list = new ArrayList<>();
    // For attributes typed string "a" and integer "7", the list becomes ["a", 7]; any other type
    // adds nothing.
    for (ProfileAttribute attr : attributes) {
      if (attr.getType().equals("string")) {
        list.add(attr.getValue());
      } else if (attr.getType().equals("integer")) {
        // A non-numeric value throws NumberFormatException here, while the request is being built.
        list.add(Integer.valueOf(attr.getValue()));
      }
    }

    // If every attribute is skipped or the input is empty, details.set is still called with an
    // empty list under the name.
    details.set(attributeName, list);

    return api.updateMemberPartially(analytics.getUserName(), details);
  }

  void handleResponse(retrofit2.Response<Void> response) {
    // Any 2xx posts Success, 400 posts InvalidRequest, 460 starts recovery, and every other status
    // becomes a Failure wrapping an HttpException built from the response.
    if (response.isSuccessful()) {
      publishSuccess();
    } else if (response.code() == 400) {
      publishBadRequest();
    } else if (response.code() == 460) {
      recoverAndRetry();
    } else {
      publishError(new HttpException(response));
    }
  }

  void publishError(Throwable error) {
    bus.post(new Failure(error));
  }

  // Lets the authenticator recover, then repeats the request
  private void recoverAndRetry() {
    recovery.register(new Authenticator.Listener() {
      @Override public void onSuccess() {
        // Repeats with whatever name and list the fields hold now, which differ only if update ran
        // again meanwhile.
        subscribeTo(execute());
      }

      @Override public void onError(Throwable error) {
        publishError(error);
      }

      @Override public void onCancel() {
        bus.post(new Cancelled());
      }
    });
  }

  private void publishSuccess() {
    // Success carries the stored list reference that update received, not a rebuilt list.
    bus.post(new Success(attributeName, attributes));
  }

  private void publishBadRequest() {
    bus.post(new InvalidRequest());
  }

  private void subscribeTo(Observable<retrofit2.Response<Void>> observable) {
    observable.subscribe(AttributesResponseAction.create(this), AttributesErrorAction.create(this));
  }
}
