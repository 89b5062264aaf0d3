/*
 * Runs a two-stage login and routes the outcome to abstract hooks. subscribe feeds each
 * authentication response to handleAuthResponse. On success, that method zips three requests: the
 * member fetched with the access token, the schema translations and the member schema. They run on
 * the io scheduler and are observed on the main thread, then delivered as one ResponseBundle to
 * handleLoginResponses. On success, the translations are parsed, interests are loaded, the session
 * is stored and the listener is notified. A 401 from the member call or a 461 from authentication
 * goes to onUnauthorized; any other failure reaches showError as an HttpException.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import java.io.IOException;

import no.dravanor.loyaltyapp.components.identity.IdentityListener;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslationsService;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.model.LoginCredentials;
import no.dravanor.loyaltyapp.components.identity.model.SchedulingUseCase;
import no.dravanor.loyaltyapp.components.identity.profile.Gender;
import no.dravanor.loyaltyapp.components.identity.storage.TranslationProvider;
import no.dravanor.loyaltyapp.components.identity.storage.Translations;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public abstract class LoginPresenterBase extends SchedulingUseCase<Response<AuthenticationRRO>> implements LoginFlow {
    protected final IdentityClient api;
    protected final IdentityManager session;
    protected final org.greenrobot.eventbus.EventBus eventBus;
    private final SchemaTranslationsService userApi;
    private final TranslationProvider profileStore;
    protected final DynamicProfileView genderConverter;
    protected final InterestsRepository memberSchemaHolder;
    private final IdentityListener userStore;
    /**
     * Not assigned in this class; whatever subclasses put here is handed unchanged to
     * onUnauthorized, onLoginSuccess and onProfileReady.
     */
    protected LoginCredentials form;

    public LoginPresenterBase(IdentityClient api,
                              IdentityManager session,
                              org.greenrobot.eventbus.EventBus eventBus,
                              SchemaTranslationsService userApi,
                              TranslationProvider profileStore,
                              DynamicProfileView genderConverter,
                              InterestsRepository memberSchemaHolder,
                              IdentityListener userStore) {
        // The io and main-thread schedulers are handed to SchedulingUseCase.
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.api = api;
        this.session = session;
        this.eventBus = eventBus;
        this.userApi = userApi;
        this.profileStore = profileStore;
        this.genderConverter = genderConverter;
        this.memberSchemaHolder = memberSchemaHolder;
        this.userStore = userStore;
    }

    private String getGenderFromApiName(ProfilePersonalDetails details) {
        return genderConverter.translateGender(details.getGenderApiName());
    }

    /**
     * Order matters. The translations are parsed and set on genderConverter before
     * getGenderFromApiName runs, and interests are loaded before onLoginSuccess. onProfileReady
     * fires last, after the session and the listener are updated.
     */
    private void handleLoginSuccess(UserRRO user,
                                    Response<ResponseBody> translationsResponse,
                                    Response<MemberSchemaRRO> memberSchemaResponse,
                                    Response<AuthenticationRRO> authenticationResponse,
                                    LoginCredentials form) {
        // If reading the body fails, an empty string is parsed instead.
        Translations translations = profileStore.getTranslations(getBodyString(translationsResponse));
        genderConverter.setTranslations(translations);
        ProfilePersonalDetails personalDetails = user.getProfile().getPersonalDetails();
        AuthenticationRRO authResponse = authenticationResponse.body();

        memberSchemaHolder.loadInterests(memberSchemaResponse.body(), user.getProfile(), translations);
        onLoginSuccess(form, authResponse, user);
        session.saveProfile(Gender.retrieveAvailableGenders(translations));
        session.storeLoginDetails(personalDetails.getBirthday(), personalDetails.getFullName(), personalDetails.getGenderApiName(), getGenderFromApiName(personalDetails));
        userStore.onStatusChanged(session.getSession());

        onProfileReady(form, user);
    }

    void handleLoginResponses(ResponseBundle bundle) {
        Response userResponse = bundle.getUserResponse();
        Response translationsResponse = bundle.getBodyResponse();
        Response memberSchemaResponse = bundle.getMemberSchemaResponse();

        // All three zipped responses must succeed for the success path.
        boolean success = userResponse.isSuccessful() && translationsResponse.isSuccessful() && memberSchemaResponse.isSuccessful();

        if (success) {
            UserRRO user = (UserRRO) userResponse.body();
            Response<AuthenticationRRO> authenticationResponse = bundle.getAuthenticationResponse();
            handleLoginSuccess(user, translationsResponse, memberSchemaResponse, authenticationResponse, form);
            return;
        }

        // Only the member response's 401 counts as unauthorized; a 401 from translations or schema
        // falls through to emitError.
        if (userResponse.code() == 401) {
            onUnauthorized(form);
            return;
        }

        Response<?> error = userResponse;

        // Report the first response that failed
        if (userResponse.isSuccessful()) {
            // If the member call failed, its response is reported. If only the translations
            // failed, or both the translations and the schema failed, the translations are
            // reported. If only the schema failed, e.g. with 404, the schema is reported.
            error = translationsResponse.isSuccessful() ? memberSchemaResponse : translationsResponse;
        }

        emitError(error);
    }

    void handleAuthResponse(Response<AuthenticationRRO> response) {
        if (response.isSuccessful()) {
            // zip emits only once each source has emitted; an error from any of the three goes to
            // LoginErrorHandler and then showError.
            rx.Observable.zip(
                    api.getMember(response.body().accessToken),
                    userApi.fetchSchemaTranslations(),
                    api.getSchemaMember(),
                    LoginResultCombiner.create(response)
            )
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(LoginResultAction.create(this), LoginErrorHandler.create(this));

            return;
        }

        // A 461 on the authentication step is treated like bad credentials; every other failure
        // code becomes an error.
        if (response.code() == 461) {
            onUnauthorized(form);
            return;
        }

        emitError(response);
    }

    protected abstract void showError(Throwable error);

    protected abstract void onUnauthorized(LoginCredentials form);

    protected abstract void onLoginSuccess(LoginCredentials form, AuthenticationRRO authResponse, UserRRO user);

    protected abstract void onProfileReady(LoginCredentials form, UserRRO user);

    protected void subscribe(rx.Observable<Response<AuthenticationRRO>> observable) {
        // LoginResponseAction receives each authentication response and LoginErrorAction any
        // stream error.
        observable.subscribe(LoginResponseAction.create(this), LoginErrorAction.create(this));
    }

    /**
     * Wraps the failed response in an HttpException so every error path reaches showError as a
     * Throwable.
     */
    private void emitError(Response<?> response) {
        showError(new HttpException(response));
    }

    private String getBodyString(Response<ResponseBody> response) {
        String result = "";
        try {
            // OkHttp's ResponseBody.string reads and consumes the body, so it can be read only
            // once.
            result = response.body().string().toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
