/*
 * Registration by email: it creates a member through createMemberByEmail and starts login on
 * success. Validation responses are checked for a duplicate email first, then a duplicate phone
 * number, and each case gets its own event. Other validation errors are parsed and posted as a
 * ValidationErrorEvent that carries the submitted details.
 */
package no.dravanor.loyaltyapp.components.identity.registration.model;

import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorDetail;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.storage.ErrorParser;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

public class ValidatingRegistrationRequest extends BaseRegistrationRequest {

    private final IdentityManager validator;

    public ValidatingRegistrationRequest(IdentityClient api,
                                         EventBus eventBus,
                                         ErrorParser dataStore,
                                         LoginFlow loginTracker,
                                         IdentityManager validator) {

        super(api, eventBus, dataStore, loginTracker);
        this.validator = validator;
    }

    @Override
    protected void handleValidation(ProfilePersonalDetails personalDetails, Response<Void> response) {
        String body = readErrorBody(response);

        // Email is checked before phone number, so a body that reports both duplicates posts only
        // EmailDuplicateEvent.
        if (dataStore.hasEmailDuplicate(body)) {
            eventBus.post(new EmailDuplicateEvent());
        } else if (dataStore.hasMsisdnDuplicate(body)) {
            eventBus.post(new MsisdnDuplicateEvent());
        } else {
            Set<ErrorDetail> errors = dataStore.parseErrors(body);
            eventBus.post(new ValidationErrorEvent(credentials.msisdn, personalDetails, errors));
        }
    }

    @Override
    protected Observable<Response<Void>> createObservable() {
        // credentials.email must be set before submit, because the request is built from it.
        return api.createMemberByEmail(credentials.email, credentials.password, personalDetails, extraData);
    }

    @Override
    protected void onRegistrationSuccess() {
        loginTracker.startLogin(this.credentials, true);
    }
}
