/*
 * Registration by phone number: it creates a member through createMemberByMsisdn and starts login
 * with the same credentials on success. A validation response that reports a duplicate email also
 * leads to login; any other validation errors are parsed and posted as a ValidationErrorEvent.
 */
package no.dravanor.loyaltyapp.components.identity.registration.model;

import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorDetail;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.storage.ErrorParser;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

public class SimpleRegistrationRequest extends BaseRegistrationRequest {

    public SimpleRegistrationRequest(IdentityClient api, EventBus eventBus,
                                     ErrorParser dataStore, LoginFlow loginTracker) {
        super(api, eventBus, dataStore, loginTracker);
    }

    @Override
    protected void handleValidation(ProfilePersonalDetails personalDetails, Response<Void> response) {
        String body = readErrorBody(response);

        if (dataStore.hasEmailDuplicate(body)) {
            // A duplicate email here does not produce an error event but a login attempt with the
            // stored credentials.
            loginTracker.startLogin(this.credentials, true);
        } else {
            Set<ErrorDetail> errors = dataStore.parseErrors(body);
            // credentials.msisdn is passed where ValidationErrorEvent expects AccountDetails.
            eventBus.post(new ValidationErrorEvent(credentials.msisdn, personalDetails, errors));
        }
    }

    @Override
    protected void subscribe(Observable<Response<Void>> observable) {
        // Uses the Validating actions, which call the same handleResponse and postError as the
        // base actions.
        observable.subscribe(ValidatingSuccessAction.create(this), ValidatingErrorAction.create(this));
    }

    @Override
    protected Observable<Response<Void>> createObservable() {
        return api.createMemberByMsisdn(credentials.msisdn, credentials.password, personalDetails, extraData);
    }

    @Override
    protected void onRegistrationSuccess() {
        loginTracker.startLogin(this.credentials, true);
    }

}
