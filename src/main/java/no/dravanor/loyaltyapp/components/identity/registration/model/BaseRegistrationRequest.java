/*
 * Base for registration submissions that create a member over the identity API and report the
 * outcome on the EventBus. submit stores credentials, details and extras, then runs the subclass's
 * observable. The HTTP response is sorted by status into success, validation handling, a 466
 * ServerErrorEvent or a generic ErrorEvent. Subclasses supply the request, the validation handling
 * and the success step.
 */
package no.dravanor.loyaltyapp.components.identity.registration.model;

import java.io.IOException;
import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.model.CachedObservable;
import no.dravanor.loyaltyapp.components.identity.model.LoginCredentials;
import no.dravanor.loyaltyapp.components.identity.storage.ErrorParser;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public abstract class BaseRegistrationRequest extends CachedObservable<Response<Void>> implements RegistrationSubmitListener {

    protected final IdentityClient api;
    protected final EventBus eventBus;
    protected final ErrorParser dataStore;
    protected final LoginFlow loginTracker;
    protected LoginCredentials credentials;
    protected ProfilePersonalDetails personalDetails;
    protected HashMap<String, Object> extraData;

    public BaseRegistrationRequest(IdentityClient api, EventBus eventBus, ErrorParser dataStore, LoginFlow loginTracker) {
        // Built with the RxJava io scheduler and the Android main-thread scheduler, which are
        // passed to CachedObservable.
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.api = api;
        this.eventBus = eventBus;
        this.dataStore = dataStore;
        this.loginTracker = loginTracker;
    }

    protected void postError(Throwable throwable) {
        eventBus.post(new ErrorEvent(throwable));
    }

    protected abstract void handleValidation(ProfilePersonalDetails personalDetails, Response<Void> response);

    protected abstract void onRegistrationSuccess();

    @Override
    public void submit(LoginCredentials credentials, ProfilePersonalDetails personalDetails, HashMap<String, Object> extraData) {
        // The fields are assigned before execute() is called, because both subclasses read
        // credentials, personalDetails and extraData in createObservable.
        reset();
        this.credentials = credentials;
        this.personalDetails = personalDetails;
        this.extraData = extraData;
        // The subscription goes through the overridable subscribe, so subclasses can choose their
        // own success and error actions.
        subscribe(execute());
    }

    /**
     * Status routing: 2xx goes to onRegistrationSuccess, 400 or 422 to handleValidation, and 466
     * to ServerErrorEvent. Anything else, for example 500, becomes an ErrorEvent that wraps an
     * HttpException.
     */
    protected void handleResponse(Response<Void> response) {
        if (response.isSuccessful()) {
            onRegistrationSuccess();
        } else if (response.code() == 400 || response.code() == 422) {
            handleValidation(personalDetails, response);
        }else if (response.code() == 466) {
            postUpgradeRequired();
        } else {
            postError(new HttpException(response));
        }
    }

    protected void subscribe(rx.Observable<Response<Void>> observable) {
        // The default routes each response to handleResponse and each stream error to postError.
        observable.subscribe(SuccessAction.create(this), ErrorAction.create(this));
    }

    protected String readErrorBody(Response<Void> response) {
        try {
            // On IOException an empty string is returned, so error parsers receive "" instead of
            // an exception.
            return response.errorBody().string().toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    protected void postUpgradeRequired() {
        eventBus.post(new ServerErrorEvent());
    }
}
