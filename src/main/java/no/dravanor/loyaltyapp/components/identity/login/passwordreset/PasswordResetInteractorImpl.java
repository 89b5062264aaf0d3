/*
 * Validates an email, sends the password-reset request through IdentityClient and turns the result
 * into a single event on the EventBus. requestReset posts InvalidEmailEvent immediately for a bad
 * address. Otherwise the call runs on the io scheduler, and SuccessAction and FailureAction route
 * the response or the error back on the main thread to handleResponse or postFailure.
 */
package no.dravanor.loyaltyapp.components.identity.login.passwordreset;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.storage.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.validation.EmailValidator;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class PasswordResetInteractorImpl implements PasswordResetInteractor {

    protected final IdentityClient api;
    protected final EventBus eventBus;
    protected final ErrorParser accountStore;
    private EmailValidator emailValidator = new EmailValidator();

    public PasswordResetInteractorImpl(IdentityClient api, EventBus eventBus, ErrorParser accountStore) {
        this.api = api;
        this.eventBus = eventBus;
        this.accountStore = accountStore;
    }

    void postFailure(Throwable exception) {
        eventBus.post(new FailureEvent(exception));
    }

    /**
     * Example: a 200 response posts SuccessEvent, and a 404 whose body the validator recognises
     * posts MemberNotFoundEvent. A 404 with any other body, or a 500, posts a FailureEvent
     * wrapping an HttpException for that response.
     */
    final void handleResponse(Response<ResponseBody> response) {
        Object event;
        if (response.isSuccessful()) {
            event = new SuccessEvent();
        } else {
            // Because of the short-circuit, the error body is read only for a 404, and reading it
            // with string consumes it.
            if (response.code() == 404 && emailValidator.isMemberNotFoundBody(extractErrorBody(response))) {
                event = new MemberNotFoundEvent();
            } else {
                postFailure(new HttpException(response));
                return;
            }
        }

        eventBus.post(event);
    }

    protected String extractErrorBody(Response response) {
        try {
            return response.errorBody().string().toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An unreadable error body becomes an empty string, so the caller always gets a value to
        // test.
        return "";
    }

    @Override
    public void requestReset(String email) {

        if (!emailValidator.isValid(email)) {
            eventBus.post(new InvalidEmailEvent());
            return;
        }

        api.sendPasswordResetToken(email)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SuccessAction.create(this), FailureAction.create(this));
    }

}
