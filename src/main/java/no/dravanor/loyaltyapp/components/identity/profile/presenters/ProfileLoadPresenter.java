package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslationsService;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserProfileRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperties;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderer;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestOption;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.model.SchedulingUseCase;
import no.dravanor.loyaltyapp.components.identity.storage.TranslationProvider;
import no.dravanor.loyaltyapp.components.identity.storage.Translations;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

/**
 * Loads member, schema translations and member schema together. On success it stores translations,
 * sorts consents, sets interests and posts LoadSuccess. Otherwise it posts LoadError or
 * LoadCancelled.
 */
public class ProfileLoadPresenter extends SchedulingUseCase<ProfileLoadContract.LoadedResponses> implements ProfileLoadContract {

    // ============================================================================================
    // Attributes
    // ============================================================================================

    private IdentityClient identityApi;
    private SchemaTranslationsService userApi;
    private IdentityManager authenticator;
    private EventBus eventBus;
    private TranslationProvider profileParser;
    private InterestsRepository interestsSaver;
    private DynamicProfileView profileCache;
    private Authenticator refreshTokenDelegate;
    private ConsentsOrderer consentsStore;

    // ============================================================================================
    // Constructors
    // ============================================================================================

    public ProfileLoadPresenter(IdentityClient identityApi,
                                SchemaTranslationsService userApi,
                                IdentityManager authenticator,
                                EventBus eventBus,
                                TranslationProvider profileParser,
                                InterestsRepository interestsSaver,
                                DynamicProfileView profileCache,
                                Authenticator refreshTokenDelegate,
                                ConsentsOrderer consentsStore) {

        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.identityApi = identityApi;
        this.userApi = userApi;
        this.authenticator = authenticator;
        this.eventBus = eventBus;
        this.profileParser = profileParser;
        this.profileCache = profileCache;
        this.interestsSaver = interestsSaver;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.consentsStore = consentsStore;
    }

    // ============================================================================================
    // Handlers
    // ============================================================================================

    /**
     * Reads the response body as text.
     *
     * @param responseBody response with the schema translations
     * @return String the body text, or an empty string if it could not be read
     */
    private String readBody(Response<okhttp3.ResponseBody> responseBody) {
        String result = "";

        try {
            /* first read the text that came from API as text */
            result = responseBody.body().string().toString();

        } catch (IOException e) {
            // The IOException is only printed. The method then returns the initial value, and
            // loading carries on with it.
            e.printStackTrace();
        }

        return result;
    }

    void postFailure(Throwable error) {
        // Shared by failing statuses, LoadErrorAction and a failed renewal.
        eventBus.post(new ProfileLoadContract.LoadError(error));
    }

    /**
     * Fetch selected interests from member schema and profile and store them in
     * interests selector.
     */
    private void applyInterests(Translations profileParser, UserProfileRRO profileRRO,
                                MemberSchemaRRO memberSchemaRRO) {

        /* check if MemberSchema returned anything */
        if (hasMemberInterests(memberSchemaRRO)) {
            /* interest options of the member schema resolved against the translations */
            List<InterestOption> selectableInterests = profileParser
                    .resolveInterests(extractMemberInterests(memberSchemaRRO));

            /* the same logic for already "set" (user selected) interests */
            if (hasProfileInterests(profileRRO)) {
                // Reached only when both the schema and the profile have interests. Every path in
                // this method calls setInterests exactly once, so the repository always gets fresh
                // lists.
                List<InterestOption> selectedInterests = InterestOption
                        .findMatchingApiName(selectableInterests, extractProfileInterests(profileRRO));
                interestsSaver.setInterests(selectableInterests, selectedInterests);
            }

            /* user selected no interests but selectable interests exist */
            else interestsSaver.setInterests(selectableInterests, new ArrayList<>());
        }

        /* member schema returned nothing */
        else interestsSaver.setInterests(new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Handles the responses of all three calls. If all of them are successful, the data
     * gets processed and posted. If the user call failed with HTTP 460, the access token
     * has expired, so it gets renewed and the calls are made again. Otherwise the first
     * failed response is posted as an error.
     */
    void handleLoaded(ProfileLoadContract.LoadedResponses loadedResponses) {
        Response<UserRRO> userRROResponse = loadedResponses.userProfile;
        Response<okhttp3.ResponseBody> bodyResponse = loadedResponses.responseBody;
        Response<MemberSchemaRRO> memberSchemaResponse = loadedResponses.memberSchema;

        // All three responses must succeed. This relies on responseBody being set, which
        // LoadZipper always does.
        if (userRROResponse.isSuccessful() && bodyResponse.isSuccessful() &&
            memberSchemaResponse.isSuccessful()) {

            onProfileLoaded(userRROResponse, bodyResponse, memberSchemaResponse);
        }

        else if (userRROResponse.code() == 460) {
            // Only the member call's 460 triggers renewal. A 460 on translations or schema, with a
            // successful member call, is posted as an error.
            refreshAndRetry();
        }

        else {
            // The error comes from the first failed response in the order member, translations,
            // schema. For example, member 200, translations 500 and schema 404 gives the
            // translations' 500.
            postFailure(new HttpException(userRROResponse.isSuccessful()?
                    (bodyResponse.isSuccessful()? memberSchemaResponse: bodyResponse) :
                    userRROResponse));
        }
    }

    private void subscribe(Observable<ProfileLoadContract.LoadedResponses> responses) {
        // Successful emissions go to handleLoaded and errors of the calls go to postFailure.
        responses.subscribe(LoadSuccessAction.create(this), LoadErrorAction.create(this));
    }

    // ============================================================================================
    // Interests
    // ============================================================================================

    /**
     * Returns {@code true} is profile has any interests.
     */
    private boolean hasProfileInterests(UserProfileRRO rro) {
        // An absent key and a null value both count as no interests.
        return rro.getProperties().get("interests") != null;
    }

    /**
     * Returns {@code true} is member schema supports interests, not
     * if user has any already set.
     */
    private boolean hasMemberInterests(MemberSchemaRRO rro) {
        ProfileProperties profileProperties = rro.getProfileProperties();
        // Null profile properties mean the schema has no interests, and no exception is thrown.
        return profileProperties != null && profileProperties.get("interests") != null;
    }

    private List<String> extractProfileInterests(UserProfileRRO rro) {
        // The cast is unchecked. A non-List value throws here, while a list of non-strings fails
        // only when its elements are used.
        return (List<String>) rro.getProperties().get("interests");
    }

    private List<String> extractMemberInterests(MemberSchemaRRO rro) {
        // Call only after hasMemberInterests returned true; otherwise this throws
        // NullPointerException.
        return rro.getProfileProperties().get("interests").getItems().getOptions();
    }

    // ============================================================================================
    // Data
    // ============================================================================================

    /**
     * Store the loaded translations, consents and interests and post the loaded data.
     */
    private void onProfileLoaded(Response<UserRRO> profile, Response<okhttp3.ResponseBody> translationBody,
                                 Response<MemberSchemaRRO> memberSchema) {

        // ResponseBody.string() consumes the body, so it can be read only once per response.
        String body = readBody(translationBody);

        // This local shadows the field of the same name. applyInterests gets these parsed
        // Translations, not the provider.
        Translations profileParser = this
                .profileParser
                .getTranslations(body);

        UserProfileRRO userProfileRRO = profile.body().getProfile();
        MemberSchemaRRO memberSchemaRRO = memberSchema.body();

        /* store the translations for later use */
        profileCache.setTranslations(profileParser);

        this.consentsStore.sortConsents(memberSchema.body());

        applyInterests(profileParser, userProfileRRO, memberSchemaRRO);

        // Translations, consents and interests are all stored before this event, so LoadSuccess
        // subscribers find them in place.
        eventBus.post(new ProfileLoadContract.LoadSuccess(memberSchema.body(), profile.body()));
    }

    // ============================================================================================
    // Refresh token
    // ============================================================================================

    /**
     * The auth token has expired, so renew it and load again on success.
     */
    private void refreshAndRetry() {
        // A 460 on the member call leads here. Success subscribes again as load() does. A cancel
        // posts LoadCancelled without reloading.
        refreshTokenDelegate.register(new Authenticator.Listener() {

            @Override
            public void onSuccess() {
                /* now you're logged in again so try loading the profile again with new token. */
                subscribe(execute());
            }

            @Override
            public void onError(Throwable error) {
                postFailure(error);
            }

            @Override
            public void onCancel() {
                eventBus.post(new ProfileLoadContract.LoadCancelled());
            }
        });
    }

    // ============================================================================================
    // Public interface
    // ============================================================================================

    /**
     * Loads the data and posts the result to the event bus.
     */
    @Override
    public void load() {
        subscribe(execute());
    }

    // ============================================================================================
    // Observables
    // ============================================================================================

    @Override
    protected Observable<ProfileLoadContract.LoadedResponses> createObservable() {
        // The order is member, then translations, then schema. LoadZipper depends on this order.
        return Observable.zip(
                identityApi.getMember(authenticator.getUserName()),
                userApi.fetchSchemaTranslations(),
                identityApi.getSchemaMember(),
                LoadZipper.getInstance()
        );
    }
}
