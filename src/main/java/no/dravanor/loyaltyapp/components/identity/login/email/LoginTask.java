/*
 * Performs an email-and-password login by filling in the hooks of LoginPresenterBase. startLogin
 * stores the credentials in the inherited form field together with the rememberMe flag, then
 * subscribes to execute(), whose source authenticates with those credentials. The hooks report
 * errors as LoginErrorEvent, an unauthorized answer as LoginSuccessEvent and a ready profile as
 * ProfileLoadedEvent, while onLoginSuccess stores the account in the session.
 */
package no.dravanor.loyaltyapp.components.identity.login.email;

import no.dravanor.loyaltyapp.components.identity.IdentityListener;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslationsService;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenterBase;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.model.LoginCredentials;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.storage.TranslationProvider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

public class LoginTask extends LoginPresenterBase {
    /**
     * Kept from the latest startLogin so that onProfileReady can forward it; LoginPresenter keeps
     * progress up when it is true.
     */
    private boolean rememberMe;

    public LoginTask(final IdentityClient identityManager, final IdentityManager identitySession,
                     final EventBus eventBus, final SchemaTranslationsService schemaTranslations,
                     final TranslationProvider translationProvider, final DynamicProfileView profileView,
                     final InterestsRepository interestsRepository, final IdentityListener identityListener) {
        super(identityManager, identitySession, eventBus, schemaTranslations,
                translationProvider, profileView, interestsRepository, identityListener);
    }

    @Override
    public void startLogin(final LoginCredentials credentials, final boolean rememberMe) {
        // Both fields are set before execute() because createObservable reads form and
        // onProfileReady reads rememberMe.
        this.form = credentials;
        this.rememberMe = rememberMe;

        subscribe(execute());
    }

    @Override
    protected void showError(final Throwable throwable) {
        eventBus.post(new LoginFlow.LoginErrorEvent(throwable));
    }

    @Override
    protected void onUnauthorized(final LoginCredentials credentials) {
        eventBus.post(new LoginFlow.LoginSuccessEvent(credentials));
    }

    @Override
    protected void onLoginSuccess(final LoginCredentials credentials, final AuthenticationRRO authentication, final UserRRO user) {
        // Saves the email, both tokens and both ids from the authentication and user responses in
        // the session; this hook posts no event.
        session.storeAccount(credentials.email, authentication.refreshToken, authentication.accessToken,
                user.getMemberId(), user.getPersonId());
    }

    @Override
    protected void onProfileReady(final LoginCredentials credentials, final UserRRO user) {
        // In LoginPresenter, hasVerifiedMsisdn decides between the start screen and the unverified
        // state.
        eventBus.post(new LoginFlow.ProfileLoadedEvent(credentials, user.getMemberId(), user.getProfile(), rememberMe,
                user.hasVerifiedMsisdn()));
    }

    @Override
    protected Observable<Response<AuthenticationRRO>> createObservable() {
        return api.authenticateByEmail(form.email, form.password);
    }
}
