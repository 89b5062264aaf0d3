/*
 * Builds the identity component's object graph from the host application's LoginConfig. It covers
 * the network layer (OkHttp client, Gson, two Retrofit APIs and their URLs) and the IdentityClient
 * that wraps the identity API. On top of that client it builds the login, registration, profile,
 * interests and consents objects. Factories elsewhere in this package call these methods with
 * values resolved from other methods here, e.g. IdentityClientFactory feeds
 * createIdentityRepository. The login mode that LoginConfig reports decides which class
 * createErrorParser, createLoginFlow and createRegistrationSubmitListener return.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.IdentityListener;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.api.ApiEndpoint;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslationsService;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorApi;
import no.dravanor.loyaltyapp.components.identity.api.SchemaUrlBuilder;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserProfileRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperties;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckStore;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderer;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileViewImpl;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepositoryImpl;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsUpdater;
import no.dravanor.loyaltyapp.components.identity.helpers.SaveInterestsUseCase;
import no.dravanor.loyaltyapp.components.identity.login.email.EmailCheck;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginEvents;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginTask;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkRequest;
import no.dravanor.loyaltyapp.components.identity.login.flow.AccountResolver;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginInteractor;
import no.dravanor.loyaltyapp.components.identity.login.flow.MemberCheckInteractor;
import no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetInteractor;
import no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetInteractorImpl;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.validation.DateValidatorImpl;
import no.dravanor.loyaltyapp.components.identity.validation.DateValidator;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.AttributesContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileAttributesPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileDataPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSaveContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSavePresenter;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.TokenEvents;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.TokenSubmitPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.model.CombinedRegistrationRequest;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationRequestContract;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationSubmitListener;
import no.dravanor.loyaltyapp.components.identity.registration.model.SimpleRegistrationRequest;
import no.dravanor.loyaltyapp.components.identity.registration.model.ValidatingRegistrationRequest;
import no.dravanor.loyaltyapp.components.identity.storage.DefaultErrorParser;
import no.dravanor.loyaltyapp.components.identity.storage.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.storage.JsonTranslationProvider;
import no.dravanor.loyaltyapp.components.identity.storage.MsisdnErrorParser;
import no.dravanor.loyaltyapp.components.identity.storage.TranslationProvider;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the identity component's objects, mostly from LoginConfig. Nearly every method constructs
 * a new object on each call; the event bus is the exception.
 */
public class IdentityCoreModule {

    /**
     * Read only by getComponent, which fetches the LoginConfig that most methods here depend on.
     */
    private final ComponentProvider application;
    /**
     * Returned by getContext; methods that take a Context parameter do not use it, so they get
     * whatever Context their caller passes.
     */
    private final Context context;

    public IdentityCoreModule(Application application) {
        // The Application must implement ComponentProvider, or this cast throws ClassCastException
        // at construction.
        this.application = (ComponentProvider) application;
        // Keeps the application context rather than the Application, so getContext() returns a
        // Context that lives as long as the process.
        this.context = application.getApplicationContext();
    }

    /**
     * Goes through IdentityManager.getInstance rather than new, and passes on only the
     * MsisdnParser from LoginConfig.
     */
    public IdentityManager createIdentityManager(Context context, LoginConfig loginConfig) {
        return IdentityManager.getInstance(context, loginConfig.getMsisdnParser());
    }

    /**
     * The resulting API sends every call through a copy of the shared OkHttp client with
     * AuthInterceptor added. It reads and writes bodies with the given Gson, so createGson's
     * Expose, date and null rules apply when that is the instance passed. RxJavaCallAdapterFactory
     * lets IdentityApi methods return RxJava types instead of plain Calls.
     */
    public IdentityApi createIdentityApi(
            OkHttpClient okHttpClient,
            String baseUrl,
            Gson gson, LoginConfig loginConfig) {
        // newBuilder starts from the shared client's settings, but changes to it leave the
        // passed-in client untouched, so AuthInterceptor is attached only to the client behind
        // IdentityApi.
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        // Added to a fresh builder on every call, so repeated calls do not stack interceptors on
        // one client.
        builder.addInterceptor(AuthInterceptor.create(loginConfig));

        // Retrofit's baseUrl throws IllegalArgumentException unless the URL's path ends in "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(IdentityApi.class);
    }

    /**
     * Same Retrofit setup as createIdentityApi, differing only in the client and the interface;
     * baseUrl must end in "/" here too.
     */
    public SchemaTranslatorApi createSchemaTranslatorApi(
            OkHttpClient okHttpClient,
            String baseUrl,
            Gson gson) {

        // Uses the shared client unchanged, so these calls do not go through AuthInterceptor.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(SchemaTranslatorApi.class);
    }

    /**
     * Most constructors below take an IdentityClient; whether they share one depends on how the
     * component scopes this method, since each call builds a new one.
     */
    public IdentityClient createIdentityRepository(NetworkAvailabilityChecker networkClient, IdentityApi api, LoginConfig loginConfig) {
        return new IdentityClient(networkClient, api, loginConfig);
    }

    public SchemaTranslationsService createSchemaTranslatorRepository(
            NetworkAvailabilityChecker networkClient,
            SchemaTranslatorApi api,
            LoginConfig loginConfig) {

        // Only the translator's public token goes to this service, not the whole LoginConfig.
        return new SchemaTranslationsService(networkClient, api, loginConfig.getTranslatorApiPublicToken());
    }

    /**
     * The interests updater and repository both take the EventBus and IdentityManager; the updater
     * also takes the repository itself, so the repository must be resolved first.
     */
    public InterestsUpdater createInterestsUpdater(IdentityClient identityClient, IdentityManager identityManager, EventBus eventBus, InterestsRepository interestsRepository, Authenticator authenticator) {
        return new SaveInterestsUseCase(identityClient, identityManager, eventBus, interestsRepository, authenticator);
    }

    public InterestsRepository createInterestsRepository(EventBus eventBus, IdentityManager identityManager) {
        return new InterestsRepositoryImpl(eventBus, identityManager);
    }

    /**
     * Needs LoginConfig, a Context, IdentityManager and a ProfileView; the Context is the
     * caller's, not the stored application context.
     */
    public ConsentsCheckStore createConsentsCheckStore(LoginConfig loginConfig, Context context, IdentityManager identityManager, ProfileView profileView){
        return new ConsentsCheckStore(loginConfig, context, identityManager, profileView);
    }

    public ErrorParser createErrorParser(LoginConfig loginConfig) {
        // Email gets DefaultErrorParser, and every other login mode falls through to
        // MsisdnErrorParser. A null mode throws NullPointerException at the switch.
        switch (loginConfig.getLoginMode()) {
            case Email:
                return new DefaultErrorParser();
            default:
                return new MsisdnErrorParser();
        }
    }

    /**
     * Despite its name, returns the LoginConfig; nothing is stored here, so each call asks the
     * Application again.
     */
    public LoginConfig getComponent() {
        return application.getComponent();
    }

    public MagicLinkContract createMagicLinkContract(IdentityClient identityClient, EventBus eventBus) {
        return new MagicLinkRequest(identityClient, eventBus);
    }

    public LoginFlow createLoginFlow(
        IdentityClient identityClient,
        IdentityManager identityManager,
        EventBus eventBus,
        SchemaTranslationsService schemaTranslationsService,
        TranslationProvider translationProvider,
        DynamicProfileView dynamicProfileView,
        InterestsRepository interestsRepository,
        IdentityListener identityListener,
        LoginConfig loginConfig)
    {
        // Same split as createErrorParser: LoginTask for Email and LoginInteractor for any other
        // mode, both given identical arguments. A null mode throws NullPointerException.
        switch (loginConfig.getLoginMode()) {
            case Email:
                return new LoginTask(identityClient, identityManager, eventBus, schemaTranslationsService, translationProvider, dynamicProfileView, interestsRepository, identityListener);
            default:
                return new LoginInteractor(identityClient, identityManager, eventBus, schemaTranslationsService, translationProvider, dynamicProfileView, interestsRepository, identityListener);
        }
    }

    /**
     * Built regardless of login mode, unlike the login flow; createLoginEvents takes the same four
     * arguments but builds an EmailCheck instead.
     */
    public AccountResolver createAccountResolver(IdentityClient identityClient, EventBus eventBus, AnalyticsTracker analyticsTracker, RegistrationRequestContract registrationRequestContract) {
        return new MemberCheckInteractor(identityClient, eventBus, analyticsTracker, registrationRequestContract);
    }

    /**
     * Like createRegistrationSubmitListener and createProfileSaveContract, this takes an
     * ErrorParser, the type that createErrorParser picks per login mode.
     */
    public PasswordResetInteractor createPasswordResetInteractor(IdentityClient identityClient, EventBus eventBus, ErrorParser errorParser) {
        return new PasswordResetInteractorImpl(identityClient, eventBus, errorParser);
    }

    public TokenEvents createTokenEvents(IdentityClient identityClient, IdentityManager identityManager, EventBus eventBus, Authenticator authenticator) {
        return new TokenSubmitPresenter(identityClient, identityManager, eventBus, authenticator);
    }

    /**
     * createConsentsCheckStore takes a ProfileView; here it is a ProfileDataPresenter made from
     * IdentityManager and IdentityClient alone.
     */
    public ProfileView createProfileView(IdentityManager identityManager, IdentityClient identityClient) {
        return new ProfileDataPresenter(identityManager, identityClient);
    }

    /**
     * Takes the most dependencies of any method here. A ConsentsOrderer is also passed to
     * createRegistrationRequestContract, and createConsentsStore builds a new one per call, so
     * whether the two share an orderer is up to the component.
     */
    public ProfileLoadContract createProfileLoadContract(IdentityClient identityClient, SchemaTranslationsService schemaTranslationsService, IdentityManager identityManager, EventBus eventBus, TranslationProvider translationProvider, InterestsRepository interestsRepository, DynamicProfileView dynamicProfileView, Authenticator authenticator, ConsentsOrderer consentsOrderer) {
        return new ProfileLoadPresenter(identityClient, schemaTranslationsService, identityManager, eventBus, translationProvider, interestsRepository, dynamicProfileView, authenticator, consentsOrderer);
    }

    public CommunityTermsView createCommunityTermsView(SchemaTranslationsService schemaTranslationsService, EventBus eventBus) {
        return new CommunityTermsPresenter(schemaTranslationsService, eventBus);
    }

    /**
     * ProfileSavePresenter also takes a DynamicProfileView, the type createFormValidator builds,
     * which login flow, profile load and registration request take as well.
     */
    public ProfileSaveContract createProfileSaveContract(IdentityClient identityClient, IdentityManager identityManager, EventBus eventBus, ErrorParser errorParser, DynamicProfileView dynamicProfileView, Authenticator authenticator) {
        return new ProfileSavePresenter(identityClient, identityManager, eventBus, errorParser, dynamicProfileView, authenticator);
    }

    public RegistrationRequestContract createRegistrationRequestContract(SchemaTranslationsService schemaTranslationsService, IdentityClient identityClient, DynamicProfileView dynamicProfileView, TranslationProvider translationProvider, InterestsRepository interestsRepository, DateValidator dateValidator, ConsentsOrderer consentsOrderer) {
        return new CombinedRegistrationRequest(schemaTranslationsService, identityClient, dynamicProfileView, translationProvider, interestsRepository, dateValidator, consentsOrderer);
    }

    public RegistrationSubmitListener createRegistrationSubmitListener(IdentityClient identityClient, EventBus eventBus, ErrorParser errorParser, LoginFlow loginFlow, LoginConfig loginConfig, IdentityManager identityManager) {

        // Only the Email variant receives IdentityManager, and SimpleRegistrationRequest is built
        // without it. A null mode throws NullPointerException.
        switch (loginConfig.getLoginMode()) {
            case Email:
                return new ValidatingRegistrationRequest(identityClient, eventBus, errorParser, loginFlow, identityManager);
            default:
                return new SimpleRegistrationRequest(identityClient, eventBus, errorParser, loginFlow);
        }
    }

    /**
     * Uses the Context passed in, not the stored application context.
     */
    public NetworkAvailabilityChecker createNetworkClient(Context context) {
        return new NetworkAvailabilityChecker(context);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the post-authentication operation already held by LoginConfig rather than building
     * one; createLoginFlow takes an IdentityListener of this kind.
     */
    public IdentityListener getSettings(LoginConfig loginConfig) {
        return loginConfig.getPostAuthenticationOperation();
    }

    public LoginEvents createLoginEvents(IdentityClient identityClient,
                                         EventBus eventBus,
                                         AnalyticsTracker analyticsTracker,
                                         RegistrationRequestContract registrationRequestContract) {
        return new EmailCheck(identityClient, eventBus, analyticsTracker, registrationRequestContract);
    }

    /**
     * Like createNetworkClient, uses the caller's Context rather than the stored one.
     */
    public EnqueuedMagicLinkStorage createMagicLinkStorage(Context context) {
        return new EnqueuedMagicLinkStorage(context);
    }

    public AttributesContract createAttributesContract(
        IdentityClient identityClient,
        IdentityManager identityManager,
        EventBus eventBus,
        Authenticator authenticator)
    {
        return new ProfileAttributesPresenter(identityClient, identityManager, eventBus, authenticator);
    }

    /**
     * Also handed out from LoginConfig, not built: the refresh-token delegate is of the
     * Authenticator type that the interests updater, token events, profile load, profile save and
     * attributes contracts take.
     */
    public Authenticator getSessionStore(LoginConfig loginConfig) {
        return loginConfig.getRefreshTokenDelegate();
    }

    public EventBus getEventBus() {
        // Returns greenrobot's process-wide default bus, so every object built here posts to and
        // subscribes on the same instance.
        return EventBus.getDefault();
    }


    /**
     * Combines the API base URL with the loyalty club value from LoginConfig; buildSchemaUrl does
     * the same with the translator base URL.
     */
    public String buildIdentityUrl(LoginConfig loginConfig) {
        return new ApiEndpoint(loginConfig.getApiBaseUrl(), loginConfig.getApiLoyaltyClub()).build();
    }

    /**
     * Takes no arguments and builds a new orderer on each call.
     */
    public ConsentsOrderer createConsentsStore() {
        return new ConsentsOrderer();
    }

    public String buildSchemaUrl(LoginConfig loginConfig) {
        return new SchemaUrlBuilder(loginConfig.getTranslatorApiBaseUrl(), loginConfig.getApiLoyaltyClub()).build();
    }

    /**
     * Builds a new JsonTranslationProvider on each call; no configuration goes in.
     */
    public TranslationProvider createValidationRules() {
        return new JsonTranslationProvider();
    }

    /**
     * Only fields marked with Gson's Expose annotation are read or written, so a new field in a
     * request or response class is ignored unless it is annotated. serializeNulls writes null
     * fields as JSON null instead of leaving them out. A JsonSerializer and a JsonDeserializer are
     * registered separately for UserProfileRRO and UserConsentsRRO, and Gson applies each only to
     * its own direction.
     */
    public Gson createGson() {
        // The date pattern holds no time of day, so serialized dates drop it and parsed strings
        // must match that date-only form.
        return new GsonBuilder()
            .setDateFormat("yyyy-MM-dd")
            .serializeNulls()
            .registerTypeAdapter(UserProfileRRO.class, new UserProfileRRO.Deserializer())
            .registerTypeAdapter(UserConsentsRRO.class, new UserConsentsRRO.Deserializer())
            .registerTypeAdapter(UserProfileRRO.class, new UserProfileRRO.Serializer())
            .registerTypeAdapter(UserConsentsRRO.class, new UserConsentsRRO.Serializer())
            .registerTypeAdapter(ProfileProperties.class, new ProfileProperties.Deserializer())
            .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                // Whole values are written as integers: 3.0 becomes 3, 2.5 stays 2.5, and -0.0
                // becomes 0, losing its sign. longValue() clamps, so 1e20 fails the equality and
                // stays a double.
                public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                    // No fractional digits
                    if (src == src.longValue()) {
                        return new JsonPrimitive(src.longValue());
                    }
                    return new JsonPrimitive(src);
                }
            })
            .excludeFieldsWithoutExposeAnnotation()
            .create();
    }

    /**
     * The OkHttp client is the host's own, from LoginConfig; createIdentityApi copies it before
     * adding its interceptor, and createSchemaTranslatorApi uses it as is.
     */
    public OkHttpClient getHttpClient(LoginConfig loginConfig) {
        return loginConfig.getOkHttpClient();
    }

    /**
     * The analytics tracker also comes from LoginConfig rather than being built here.
     */
    public AnalyticsTracker getAnalytics(LoginConfig loginConfig) {
        return loginConfig.getAnalytics();
    }

    /**
     * createFormValidator and createRegistrationValidator build the DynamicProfileView and
     * DateValidator implementations with no arguments, a new one per call.
     */
    public DynamicProfileView createFormValidator() {
        return new DynamicProfileViewImpl();
    }

    public DateValidator createRegistrationValidator() {
        return new DateValidatorImpl();
    }
}
