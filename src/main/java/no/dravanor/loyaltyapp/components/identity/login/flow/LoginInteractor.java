/*
 * Runs the password login against the authenticate-by-phone-number endpoint. startLogin stores the
 * credentials and the remember-me flag in fields, then subscribes to execute(); createObservable
 * reads those fields to build the request. The overridden LoginPresenterBase hooks report results
 * only through event-bus posts or the saved session. Errors and unauthorized answers become
 * LoginErrorEvent, successful authentication stores tokens and ids, and a ready profile becomes
 * ProfileLoadedEvent.
 */
package no.dravanor.loyaltyapp.components.identity.login.flow;

import no.dravanor.loyaltyapp.components.identity.IdentityListener;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslationsService;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenterBase;
import no.dravanor.loyaltyapp.components.identity.model.LoginCredentials;
import no.dravanor.loyaltyapp.components.identity.storage.TranslationProvider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

public class LoginInteractor extends LoginPresenterBase implements LoginFlow {

    /**
     * Keeps the flag from startLogin until onProfileReady copies it into the event.
     */
    private boolean rememberMe;

    public LoginInteractor(IdentityClient identityApi, IdentityManager identityManager,
                           EventBus eventBus, SchemaTranslationsService schemaService,
                           TranslationProvider translationProvider,
                           DynamicProfileView dynamicProfileView, InterestsRepository interestsRepository,
                           IdentityListener identityListener)
    {
        super(identityApi, identityManager, eventBus, schemaService, translationProvider,
                dynamicProfileView, interestsRepository, identityListener);
    }

    @Override
    protected void showError(Throwable throwable) {
        eventBus.post(new LoginErrorEvent(throwable));
    }

    @Override
    protected void onUnauthorized(LoginCredentials credentials) {
        // The credentials are ignored; listeners get a generic SecurityException with the message
        // Unauthorized instead of the server's answer.
        eventBus.post(new LoginErrorEvent(new SecurityException("Unauthorized")));
    }

    @Override
    protected void onLoginSuccess(LoginCredentials credentials, AuthenticationRRO authenticationResponse, UserRRO user) {
        // Takes the phone number from the credentials, both tokens from the authentication
        // response, and the member and person ids from the user record.
        session.saveAccount(credentials.msisdn, authenticationResponse.refreshToken,
                authenticationResponse.accessToken, user.getMemberId(), user.getPersonId());
    }

    @Override
    protected void onProfileReady(LoginCredentials credentials, UserRRO user) {
        eventBus.post(new LoginFlow.ProfileLoadedEvent(credentials, user.getMemberId(), user.getProfile(), rememberMe,
                user.hasVerifiedMsisdn()));
    }

    @Override
    public void startLogin(LoginCredentials credentials, boolean rememberMe) {
        // Both fields are set before execute(), because createObservable reads form and
        // onProfileReady reads rememberMe.
        this.form = credentials;
        this.rememberMe = rememberMe;
        subscribe(execute());
    }

    @Override
    protected Observable<Response<AuthenticationRRO>> createObservable() {
        return api.authenticateByMsisdn(form.msisdn, form.password);
    }

}
