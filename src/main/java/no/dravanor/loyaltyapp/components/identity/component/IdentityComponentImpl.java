/*
 * Builds the identity feature's object graph in Dagger's style: the constructor runs initialize
 * once and turns the single IdentityCoreModule into a chain of providers. Each factory receives
 * the module plus the providers of the objects it depends on. Most providers are wrapped in
 * DoubleCheck, so an object is created at its first get() and then shared for the life of this
 * component; four are not wrapped, so nothing here caches what they return. The public getters
 * only call get() on the matching provider, and construction goes through Builder, which refuses
 * to build without a module.
 */
package no.dravanor.loyaltyapp.components.identity.component;

import android.content.Context;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityListener;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslationsService;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorApi;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckStore;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderer;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsUpdater;
import no.dravanor.loyaltyapp.components.identity.di.AnalyticsFactory;
import no.dravanor.loyaltyapp.components.identity.di.BaseUrlFactory;
import no.dravanor.loyaltyapp.components.identity.di.ComponentFactory;
import no.dravanor.loyaltyapp.components.identity.di.ConsentsFactory;
import no.dravanor.loyaltyapp.components.identity.di.ConsentsRepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.di.ConsentsStoreFactory;
import no.dravanor.loyaltyapp.components.identity.di.ContextFactory;
import no.dravanor.loyaltyapp.components.identity.di.CoreFactory;
import no.dravanor.loyaltyapp.components.identity.di.ErrorHandlerFactory;
import no.dravanor.loyaltyapp.components.identity.di.EventBusFactory;
import no.dravanor.loyaltyapp.components.identity.di.GsonFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityApiFactory;
import no.dravanor.loyaltyapp.components.identity.di.RetrofitIdentityApiFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityDataFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityFactory;
import no.dravanor.loyaltyapp.components.identity.di.TranslationProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityManagerFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityCoreModule;
import no.dravanor.loyaltyapp.components.identity.di.IdentityServiceFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityClientFactory;
import no.dravanor.loyaltyapp.components.identity.di.LoginFactory;
import no.dravanor.loyaltyapp.components.identity.di.LoginHandlerFactory;
import no.dravanor.loyaltyapp.components.identity.di.LoginEventsFactory;
import no.dravanor.loyaltyapp.components.identity.di.LoginFlowFactory;
import no.dravanor.loyaltyapp.components.identity.di.AccountResolverFactory;
import no.dravanor.loyaltyapp.components.identity.di.LoyaltyFactory;
import no.dravanor.loyaltyapp.components.identity.di.MagicLinkFactory;
import no.dravanor.loyaltyapp.components.identity.di.NetworkClientFactory;
import no.dravanor.loyaltyapp.components.identity.di.OkHttpClientFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileAccountFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileSaveContractFactory;
import no.dravanor.loyaltyapp.components.identity.di.TokenEventsFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileTermsFactory;
import no.dravanor.loyaltyapp.components.identity.di.RegistrationDataFactory;
import no.dravanor.loyaltyapp.components.identity.di.RegistrationFactory;
import no.dravanor.loyaltyapp.components.identity.di.SchemaTranslatorApiFactory;
import no.dravanor.loyaltyapp.components.identity.di.StringFactory;
import no.dravanor.loyaltyapp.components.identity.login.TermsAndConditionsActivity;
import no.dravanor.loyaltyapp.components.identity.login.TermsAndConditionsActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.login.flow.AccountResolver;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginEvents;
import no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetInteractor;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.AttributesContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSaveContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.TokenEvents;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationRequestContract;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationSubmitListener;
import no.dravanor.loyaltyapp.components.identity.storage.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.storage.TranslationProvider;
import no.dravanor.loyaltyapp.components.identity.validation.DateValidator;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Final, with a private constructor, so instances come only from builder().build(). Every provider
 * field is assigned exactly once, inside initialize.
 */
public final class IdentityComponentImpl implements IdentityComponent {
    /**
     * Root of the graph: analytics, networking, login, registration and consents factories all
     * take this provider, so it is assigned first.
     */
    private Provider<LoginConfig> loginConfigProvider;

    /**
     * Not wrapped in DoubleCheck; each get() calls through to AnalyticsFactory with the
     * LoginConfig provider.
     */
    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Captures only analyticsTrackerProvider, so injecting the terms activity supplies it with an
     * AnalyticsTracker.
     */
    private MembersInjector<TermsAndConditionsActivity> termsAndConditionsActivityInjector;

    private Provider<Context> contextProvider;

    /**
     * Shared by the identity client and the schema translations service; both factories take this
     * one provider.
     */
    private Provider<NetworkAvailabilityChecker> networkAvailabilityCheckerProvider;

    private Provider<IdentityManager> identityManagerProvider;

    /**
     * One HTTP client provider feeding both the identity API and the schema translator API.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<String> baseUrlProvider;

    private Provider<com.google.gson.Gson> gsonProvider;

    /**
     * Consumed only by IdentityClientFactory; no getter returns it directly.
     */
    private Provider<IdentityApi> identityApiProvider;

    /**
     * Client passed to most feature factories below and returned by getIdentityApiClient.
     */
    private Provider<IdentityClient> identityClientProvider;

    /**
     * Wrapped once, so every object built with it receives the same EventBus instance.
     */
    private Provider<EventBus> eventBusProvider;

    /**
     * Taken only by the token-events, profile-load, profile-save, profile-terms and loyalty
     * factories.
     */
    private Provider<Authenticator> authenticatorProvider;

    private Provider<DynamicProfileView> dynamicProfileProvider;

    /**
     * A String built from LoginConfig, consumed only by SchemaTranslatorApiFactory.
     */
    private Provider<String> stringProvider;

    private Provider<SchemaTranslatorApi> schemaTranslatorApiProvider;

    private Provider<SchemaTranslationsService> schemaTranslationsServiceProvider;

    /**
     * Not wrapped; each get() returns whatever TranslationProviderFactory yields, with no caching
     * here.
     */
    private Provider<TranslationProvider> translationProvider;

    private Provider<InterestsRepository> interestsRepositoryProvider;

    private Provider<InterestsUpdater> interestsUpdaterProvider;

    /**
     * Built by ErrorHandlerFactory despite its type; used by RegistrationDataFactory and returned
     * by getPreferences.
     */
    private Provider<DateValidator> dateValidatorProvider;

    /**
     * Not wrapped; passed to the registration-data and profile-load factories.
     */
    private Provider<ConsentsOrderer> consentsOrdererProvider;

    /**
     * Built from LoginConfig and used only by LoginFlowFactory.
     */
    private Provider<IdentityListener> identityContractsProvider;

    private Provider<LoginFlow> loginFlowProvider;

    /**
     * Input to both the account resolver and the login events, so it must be assigned before
     * either.
     */
    private Provider<RegistrationRequestContract> registrationRequestContractProvider;

    private Provider<AccountResolver> accountResolverProvider;

    private Provider<LoginEvents> loginEventsProvider;

    private Provider<TokenEvents> tokenEventsProvider;

    private Provider<ProfileLoadContract> profileLoadContractProvider;

    /**
     * Not wrapped; shared by the profile-save, registration and password-reset factories.
     */
    private Provider<ErrorParser> errorParserProvider;

    private Provider<ProfileSaveContract> profileSaveContractProvider;

    private Provider<AttributesContract> attributesContractProvider;

    /**
     * Holds the CommunityTermsView from ProfileProviderFactory, exposed through getProfileCache.
     */
    private Provider<CommunityTermsView> profileProvidersProvider;

    private Provider<RegistrationSubmitListener> registrationSubmitListenerProvider;

    /**
     * Holds the MagicLinkContract from LoginHandlerFactory, exposed through getLoginRepository.
     */
    private Provider<MagicLinkContract> loginProvider;

    private Provider<PasswordResetInteractor> loginValidatorProvider;

    /**
     * No getter returns it; it exists only as an input to ConsentsFactory.
     */
    private Provider<ProfileView> profileViewProvider;

    private Provider<ConsentsCheckStore> consentsCheckStoreProvider;

    /**
     * Built from the context alone and returned by getMagicLinkManager.
     */
    private Provider<EnqueuedMagicLinkStorage> enqueuedMagicLinkStorageProvider;

    /**
     * Private: only Builder.build calls it, and only after checking that the module is set.
     */
    private IdentityComponentImpl(Builder builder) {
        // Checked only when the JVM runs with assertions enabled; build() passes itself, so it is
        // never null here.
        assert builder != null;
        // Every provider field is assigned before the constructor returns, so no getter can see an
        // unassigned provider.
        initialize(builder);
    }

    /**
     * The returned Builder needs identityModule(...) before build() succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns providers in dependency order. Each factory's create() receives the provider objects
     * themselves, so each input must already be assigned; a field still null at that point would
     * be passed on as null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // DoubleCheck makes the first get() build the LoginConfig, and every later call returns
        // that same object.
        this.loginConfigProvider =
                DoubleCheck.provider(ComponentFactory.create(builder.identityModule));

        // Left unwrapped, so each get(), including the one made for each activity injection, goes
        // to AnalyticsFactory again rather than reusing a stored tracker.
        this.analyticsTrackerProvider =
                AnalyticsFactory.create(builder.identityModule, loginConfigProvider);

        // Must come after analyticsTrackerProvider, which it captures.
        this.termsAndConditionsActivityInjector =
                TermsAndConditionsActivity_MembersInjector.create(analyticsTrackerProvider);

        this.contextProvider =
                DoubleCheck.provider(ContextFactory.create(builder.identityModule));

        // Needs contextProvider, which is assigned on the step just before.
        this.networkAvailabilityCheckerProvider =
                DoubleCheck.provider(
                        NetworkClientFactory.create(builder.identityModule, contextProvider));

        // Built from context and LoginConfig; the repositories, login flow, profile objects and
        // consents store below all take it.
        this.identityManagerProvider =
                DoubleCheck.provider(
                        IdentityManagerFactory.create(
                                builder.identityModule, contextProvider, loginConfigProvider));

        // Because of DoubleCheck, both identityApiProvider and schemaTranslatorApiProvider receive
        // one shared client instance from this provider.
        this.okHttpClientProvider =
                DoubleCheck.provider(
                        OkHttpClientFactory.create(builder.identityModule, loginConfigProvider));

        this.baseUrlProvider =
                DoubleCheck.provider(
                        BaseUrlFactory.create(builder.identityModule, loginConfigProvider));

        this.gsonProvider =
                DoubleCheck.provider(GsonFactory.create(builder.identityModule));

        // Needs the HTTP client, base URL and Gson providers, all assigned just above; callers
        // reach this API only through identityClientProvider.
        this.identityApiProvider =
                DoubleCheck.provider(
                        RetrofitIdentityApiFactory.create(
                                builder.identityModule,
                                okHttpClientProvider,
                                baseUrlProvider,
                                gsonProvider,
                                loginConfigProvider));

        // Combines the network checker and the API into the client that most feature factories
        // below receive.
        this.identityClientProvider =
                DoubleCheck.provider(
                        IdentityClientFactory.create(
                                builder.identityModule,
                                networkAvailabilityCheckerProvider,
                                identityApiProvider,
                                loginConfigProvider));

        // Built from the module alone; one bus per component, shared by every object that takes
        // it.
        this.eventBusProvider =
                DoubleCheck.provider(EventBusFactory.create(builder.identityModule));

        this.stringProvider =
                DoubleCheck.provider(
                        StringFactory.create(builder.identityModule, loginConfigProvider));

        // Shares the HTTP client and Gson with the identity API, but takes stringProvider where
        // the identity API takes baseUrlProvider.
        this.schemaTranslatorApiProvider =
                DoubleCheck.provider(
                        SchemaTranslatorApiFactory.create(
                                builder.identityModule,
                                okHttpClientProvider,
                                stringProvider,
                                gsonProvider));

        // Here IdentityApiFactory yields the SchemaTranslationsService. identityApiProvider above
        // comes from RetrofitIdentityApiFactory.
        this.schemaTranslationsServiceProvider =
                DoubleCheck.provider(
                        IdentityApiFactory.create(
                                builder.identityModule,
                                networkAvailabilityCheckerProvider,
                                schemaTranslatorApiProvider,
                                loginConfigProvider));

        // Unwrapped, so translation results are not cached here; the login-flow, registration-data
        // and profile-load factories each receive this provider.
        this.translationProvider =
                TranslationProviderFactory.create(builder.identityModule);

        // IdentityServiceFactory produces the DynamicProfileView. It is assigned before the
        // login-flow, registration, profile-load and profile-save factories that take it.
        this.dynamicProfileProvider =
                DoubleCheck.provider(IdentityServiceFactory.create(builder.identityModule));

        // Built from the bus and identity manager, both assigned earlier. This one instance goes
        // to the login flow, registration data, profile loader and interests updater.
        this.interestsRepositoryProvider =
                DoubleCheck.provider(
                        ConsentsStoreFactory.create(
                                builder.identityModule, eventBusProvider, identityManagerProvider));

        // Takes only LoginConfig and is consumed solely by LoginFlowFactory.
        this.identityContractsProvider =
                DoubleCheck.provider(IdentityFactory.create(builder.identityModule, loginConfigProvider));

        // Sits after all nine providers it receives. RegistrationFactory later takes this
        // provider, so it must also stay above registrationSubmitListenerProvider.
        this.loginFlowProvider =
                DoubleCheck.provider(
                        LoginFlowFactory.create(
                                builder.identityModule,
                                identityClientProvider,
                                identityManagerProvider,
                                eventBusProvider,
                                schemaTranslationsServiceProvider,
                                translationProvider,
                                dynamicProfileProvider,
                                interestsRepositoryProvider,
                                identityContractsProvider,
                                loginConfigProvider));

        // ErrorHandlerFactory yields the DateValidator, which must be assigned before
        // RegistrationDataFactory uses it.
        this.dateValidatorProvider =
                DoubleCheck.provider(
                        ErrorHandlerFactory.create(builder.identityModule));

        // Unwrapped ConsentsOrderer, passed as a provider to the registration-data and
        // profile-load factories.
        this.consentsOrdererProvider =
                ConsentsRepositoryFactory.create(builder.identityModule);

        // Both accountResolverProvider and loginEventsProvider take this contract, so it is built
        // before them.
        this.registrationRequestContractProvider =
                DoubleCheck.provider(
                        RegistrationDataFactory.create(
                                builder.identityModule,
                                schemaTranslationsServiceProvider,
                                identityClientProvider,
                                dynamicProfileProvider,
                                translationProvider,
                                interestsRepositoryProvider,
                                dateValidatorProvider,
                                consentsOrdererProvider));

        // Takes exactly the same four providers as loginEventsProvider below; only the factory
        // differs.
        this.accountResolverProvider =
                DoubleCheck.provider(
                        AccountResolverFactory.create(
                                builder.identityModule,
                                identityClientProvider,
                                eventBusProvider,
                                analyticsTrackerProvider,
                                registrationRequestContractProvider));

        this.loginEventsProvider =
                DoubleCheck.provider(
                        LoginEventsFactory.create(
                                builder.identityModule,
                                identityClientProvider,
                                eventBusProvider,
                                analyticsTrackerProvider,
                                registrationRequestContractProvider));

        // The field is declared earlier but assigned here, just before the first provider that
        // takes it. Moving this below tokenEventsProvider would pass null to TokenEventsFactory and
        // the other profile providers.
        this.authenticatorProvider =
                DoubleCheck.provider(
                        CoreFactory.create(builder.identityModule, loginConfigProvider));

        // Everything from here to interestsUpdaterProvider that takes authenticatorProvider
        // depends on the assignment just above.
        this.tokenEventsProvider =
                DoubleCheck.provider(
                        TokenEventsFactory.create(
                                builder.identityModule,
                                identityClientProvider,
                                identityManagerProvider,
                                eventBusProvider,
                                authenticatorProvider));

        // Takes ten inputs, including both translation providers, the interests repository and the
        // consents orderer. Any of them assigned later would reach ProfileFactory as null.
        this.profileLoadContractProvider =
                DoubleCheck.provider(
                        ProfileFactory.create(
                                builder.identityModule,
                                identityClientProvider,
                                schemaTranslationsServiceProvider,
                                identityManagerProvider,
                                eventBusProvider,
                                translationProvider,
                                interestsRepositoryProvider,
                                dynamicProfileProvider,
                                authenticatorProvider,
                                consentsOrdererProvider));

        // Unwrapped and built from LoginConfig; it is assigned before the profile-save,
        // registration and password-reset factories that take it.
        this.errorParserProvider =
                IdentityDataFactory.create(builder.identityModule, loginConfigProvider);

        this.profileSaveContractProvider =
                DoubleCheck.provider(
                        ProfileSaveContractFactory.create(
                                builder.identityModule,
                                identityClientProvider,
                                identityManagerProvider,
                                eventBusProvider,
                                errorParserProvider,
                                dynamicProfileProvider,
                                authenticatorProvider));

        // ProfileTermsFactory builds the AttributesContract returned by getProfileLoader.
        this.attributesContractProvider =
                DoubleCheck.provider(
                        ProfileTermsFactory.create(
                                builder.identityModule,
                                identityClientProvider,
                                identityManagerProvider,
                                eventBusProvider,
                                authenticatorProvider));

        // LoyaltyFactory builds the InterestsUpdater. It gets the same interestsRepositoryProvider
        // as the login flow, so both share one InterestsRepository instance.
        this.interestsUpdaterProvider =
                DoubleCheck.provider(
                        LoyaltyFactory.create(
                                builder.identityModule,
                                identityClientProvider,
                                identityManagerProvider,
                                eventBusProvider,
                                interestsRepositoryProvider,
                                authenticatorProvider));

        // Takes loginFlowProvider, so registration works with the same LoginFlow instance that
        // getLoginPresenter returns.
        this.registrationSubmitListenerProvider =
                DoubleCheck.provider(
                        RegistrationFactory.create(
                                builder.identityModule,
                                identityClientProvider,
                                eventBusProvider,
                                errorParserProvider,
                                loginFlowProvider,
                                loginConfigProvider,
                                identityManagerProvider));

        // Needs only the client and the bus; it yields the MagicLinkContract behind
        // getLoginRepository.
        this.loginProvider =
                DoubleCheck.provider(
                        LoginHandlerFactory.create(
                                builder.identityModule,
                                identityClientProvider,
                                eventBusProvider));

        // LoginFactory yields the PasswordResetInteractor behind getLoginValidator, built with the
        // error parser.
        this.loginValidatorProvider =
                DoubleCheck.provider(
                        LoginFactory.create(
                                builder.identityModule,
                                identityClientProvider,
                                eventBusProvider,
                                errorParserProvider));

        // No getter exposes this ProfileView; it is assigned here only to feed ConsentsFactory on
        // the next step.
        this.profileViewProvider =
                DoubleCheck.provider(
                        ProfileAccountFactory.create(
                                builder.identityModule,
                                identityManagerProvider,
                                identityClientProvider));

        // Combines LoginConfig, context, identity manager and the profile view above into the
        // ConsentsCheckStore.
        this.consentsCheckStoreProvider =
                DoubleCheck.provider(
                        ConsentsFactory.create(
                                builder.identityModule,
                                loginConfigProvider,
                                contextProvider,
                                identityManagerProvider,
                                profileViewProvider));

        // Needs only the schema translations service and the bus, so its placement only has to
        // follow those two.
        this.profileProvidersProvider =
                DoubleCheck.provider(
                        ProfileProviderFactory.create(
                                builder.identityModule,
                                schemaTranslationsServiceProvider,
                                eventBusProvider));

        // Built from the context alone; nothing else in the graph depends on it.
        this.enqueuedMagicLinkStorageProvider =
                DoubleCheck.provider(
                        MagicLinkFactory.create(
                                builder.identityModule, contextProvider));
    }

    @Override
    public Context getContext() {
        // Each getter just calls get(). For a DoubleCheck provider, the first call from any getter
        // or factory builds the object, and every later call returns it.
        return contextProvider.get();
    }

    @Override
    public IdentityManager getIdentityManager() {
        return identityManagerProvider.get();
    }

    @Override
    public EventBus getEventBus() {
        return eventBusProvider.get();
    }

    @Override
    public AnalyticsTracker getAnalytics() {
        // analyticsTrackerProvider is not wrapped, so nothing here keeps the tracker between
        // calls.
        return analyticsTrackerProvider.get();
    }

    @Override
    public LoginConfig getSessionManager() {
        return loginConfigProvider.get();
    }

    @Override
    public IdentityClient getIdentityApiClient() {
        return identityClientProvider.get();
    }

    @Override
    public LoginFlow getLoginPresenter() {
        return loginFlowProvider.get();
    }

    @Override
    public AccountResolver getLoginPresenterCallback() {
        return accountResolverProvider.get();
    }

    @Override
    public LoginEvents getLoginTracker() {
        return loginEventsProvider.get();
    }

    @Override
    public TokenEvents getProfilePresenter() {
        return tokenEventsProvider.get();
    }

    @Override
    public ProfileLoadContract getProfileUpdater() {
        return profileLoadContractProvider.get();
    }

    @Override
    public ProfileSaveContract getProfileSaver() {
        return profileSaveContractProvider.get();
    }

    @Override
    public AttributesContract getProfileLoader() {
        return attributesContractProvider.get();
    }

    @Override
    public InterestsUpdater getConsentsRepository() {
        // Returns the InterestsUpdater from LoyaltyFactory, not the InterestsRepository, which
        // getConsentsStore returns.
        return interestsUpdaterProvider.get();
    }

    @Override
    public RegistrationSubmitListener getRegistrationPresenter() {
        return registrationSubmitListenerProvider.get();
    }

    @Override
    public MagicLinkContract getLoginRepository() {
        return loginProvider.get();
    }

    @Override
    public PasswordResetInteractor getLoginValidator() {
        return loginValidatorProvider.get();
    }

    @Override
    public RegistrationRequestContract getRegistrationTracker() {
        return registrationRequestContractProvider.get();
    }

    @Override
    public DynamicProfileView getSettingsStore() {
        return dynamicProfileProvider.get();
    }

    @Override
    public InterestsRepository getConsentsStore() {
        return interestsRepositoryProvider.get();
    }

    @Override
    public CommunityTermsView getProfileCache() {
        return profileProvidersProvider.get();
    }

    @Override
    public DateValidator getPreferences() {
        // Returns the DateValidator that registration data was built with.
        return dateValidatorProvider.get();
    }

    @Override
    public ConsentsCheckStore getConsentsManager() {
        return consentsCheckStoreProvider.get();
    }

    @Override
    public EnqueuedMagicLinkStorage getMagicLinkManager() {
        return enqueuedMagicLinkStorageProvider.get();
    }

    @Override
    public void injectTermsAndConditionsActivity(
            TermsAndConditionsActivity termsAndConditionsActivity) {
        // Fills the given activity's members from analyticsTrackerProvider; the activity must
        // already exist, because this does not create it.
        termsAndConditionsActivityInjector.injectMembers(termsAndConditionsActivity);
    }

    /**
     * Only way to obtain an IdentityComponentImpl, since its constructor is private.
     */
    public static final class Builder {
        /**
         * The component's only configuration; every factory in initialize receives it.
         */
        private IdentityCoreModule identityModule;

        private Builder() {
        }

        public IdentityComponent build() {
            // Rejects build() when identityModule(...) was never called, because every provider
            // would otherwise be created from a null module.
            if (identityModule == null) {
                throw new IllegalStateException(IdentityCoreModule.class.getCanonicalName() + " must be set");
            }
            return new IdentityComponentImpl(this);
        }

        public Builder identityModule(IdentityCoreModule identityModule) {
            // Preconditions.checkNotNull throws NullPointerException on null, so this field is
            // either unset or non-null.
            this.identityModule = Preconditions.checkNotNull(identityModule);
            return this;
        }
    }
}
