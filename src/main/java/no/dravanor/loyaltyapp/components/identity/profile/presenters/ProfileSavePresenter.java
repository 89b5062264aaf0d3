/*
 * Saves the member's profile details together with extra values and reports the outcome on an
 * EventBus. save stores both in fields and then calls execute, whose request createObservable
 * builds from them; responses and errors reach the presenter through the actions subscribed in
 * subscribeTo. On success the details are also stored through IdentityManager with a mapped
 * gender, a 422 reply is turned into validation events, and a 460 reply registers with the
 * Authenticator and repeats the request once recovery succeeds.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorDetail;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.model.SchedulingUseCase;
import no.dravanor.loyaltyapp.components.identity.storage.ErrorParser;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Observable;

public class ProfileSavePresenter extends SchedulingUseCase<Response<Void>> implements ProfileSaveContract {

  private IdentityClient api;
  private IdentityManager analytics;
  /**
   * Set by save and read when the request is built, on success and on each retry; a later save
   * replaces both.
   */
  private ProfilePersonalDetails details;
  private HashMap<String, Object> values;
  private EventBus bus;

  private final ErrorParser errorParser;
  private final DynamicProfileView genderMapper;
  private final Authenticator recovery;

  public ProfileSavePresenter(IdentityClient api, IdentityManager analytics, EventBus bus, ErrorParser errorParser,
                              DynamicProfileView genderMapper, Authenticator recovery) {
    super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
    this.api = api;
    this.analytics = analytics;
    this.bus = bus;
    this.errorParser = errorParser;
    this.genderMapper = genderMapper;
    this.recovery = recovery;
  }

  @Override public void save(ProfilePersonalDetails details, HashMap<String, Object> extras) {
    this.details = details;
    this.values = extras;
    subscribeTo(execute());
  }

  @Override protected Observable<Response<Void>> createObservable() {
    return api.updateMemberProfileWithExtras(analytics.getUserName(), details, values);
  }

  private void publishSuccess(ProfilePersonalDetails details) {
    // Null details still post Success, carrying null, but skip storing login data.
    if (details != null) {
      analytics.storeLoginDetails(details.getBirthday(), details.getFullName(), details.getGenderApiName(), mapGender(details));
    }

    bus.post(new Success(details));
  }

  private String mapGender(ProfilePersonalDetails details) {
    // Called only from publishSuccess, after the null check, so details is never null here.
    return genderMapper.map(details.getGenderApiName());
  }

  void publishError(Throwable error) {
    bus.post(new Failure(error));
  }

  // Lets the authenticator recover, then repeats the request
  private void recoverAndRetry() {
    recovery.register(new Authenticator.Listener() {
      @Override public void onSuccess() {
        // Re-executes from the stored details and values, so the retry needs no caller input.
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

  void handleResponse(retrofit2.Response<Void> response) {
    // Any 2xx publishes Success with the stored details, 460 starts recovery, 422 is parsed as
    // validation, and everything else, 400 included, becomes a Failure wrapping an HttpException.
    if (response.isSuccessful()) {
      publishSuccess(details);
    } else if (response.code() == 460) {
      recoverAndRetry();
    } else if (response.code() == 422) {
      handleValidation(response);
    } else {
      publishError(new HttpException(response));
    }
  }

  private void subscribeTo(Observable<retrofit2.Response<Void>> observable) {
    // ResponseAction routes every response, success or not, to handleResponse. SaveErrorAction routes
    // thrown errors to publishError.
    observable.subscribe(ResponseAction.create(this), SaveErrorAction.create(this));
  }

  private String readErrorBody(retrofit2.Response<Void> response) {
    try {
      return response.errorBody().string().toString();
    } catch (IOException e) {
      e.printStackTrace();
      return "";
    }
  }

  private void handleValidation(retrofit2.Response<Void> response) {
    String errorBody = readErrorBody(response);
    // The duplicate check runs first and, when it matches, posts Invalid and returns, so no
    // ValidationErrors event is posted for that reply.
    if(errorParser.hasMsisdnDuplicate(errorBody)){
      bus.post(new Invalid());
      return;
    }
    Set<ErrorDetail> result = errorParser.parseErrors(errorBody);
    bus.post(new ValidationErrors(result));
  }
}
