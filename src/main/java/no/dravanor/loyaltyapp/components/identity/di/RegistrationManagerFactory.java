/*
 * Builds a PersonalDetailsPresenter from eleven provider-supplied collaborators. They cover the
 * registration request and its callback, event and analytics plumbing, error handling, the dynamic
 * profile form, interests, date validation, community terms and LoginConfig. The constructor only
 * stores the providers, so no dependency is created while the graph is wired.
 * provideRegistrationManager, reached through get(), pulls one value from each provider and passes
 * them in a fixed order to RegistrationModule.createRegistrationManager, then rejects a null
 * result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsView;
import no.dravanor.loyaltyapp.components.identity.registration.PersonalDetailsPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationCallback;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationRequestContract;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationSubmitListener;
import no.dravanor.loyaltyapp.components.identity.validation.DateValidator;

import org.greenrobot.eventbus.EventBus;

public final class RegistrationManagerFactory implements Factory {
    private final RegistrationModule module;
    /**
     * Providers are held rather than values so that each get() can request instances at call time
     * instead of reusing ones that existed when the factory was built.
     */
    private final Provider<RegistrationSubmitListener> registrationSubmitListenerProvider;
    private final Provider<RegistrationRequestContract> requestContractProvider;
    private final Provider<RegistrationCallback> callbackProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    /**
     * This is the dynamic_profile ProfileFormBuilder, the type DynamicProfileLoaderFactory
     * produces, not the identity-package type of the same simple name.
     */
    private final Provider<ProfileFormBuilder> profileFormBuilderProvider;
    private final Provider<InterestsRepository> interestsRepositoryProvider;
    private final Provider<DateValidator> dateValidatorProvider;
    private final Provider<CommunityTermsView> communityTermsViewProvider;
    private final Provider<LoginConfig> loginConfigProvider;

    /**
     * Every provider must be non-null; the asserts check this only when assertions are enabled,
     * and otherwise a null provider surfaces as a NullPointerException on the first get().
     */
    public RegistrationManagerFactory(RegistrationModule module, Provider<RegistrationSubmitListener> registrationSubmitListenerProvider,
                                      Provider<RegistrationRequestContract> requestContractProvider,
                                      Provider<RegistrationCallback> callbackProvider, Provider<EventBus> eventBusProvider,
                                      Provider<AnalyticsTracker> analyticsProvider, Provider<ErrorHandler> errorHandlerProvider,
                                      Provider<ProfileFormBuilder> profileFormBuilderProvider,
                                      Provider<InterestsRepository> interestsRepositoryProvider, Provider<DateValidator> dateValidatorProvider,
                                      Provider<CommunityTermsView> communityTermsViewProvider, Provider<LoginConfig> loginConfigProvider) {
        assert module != null;
        this.module = module;
        assert registrationSubmitListenerProvider != null;
        this.registrationSubmitListenerProvider = registrationSubmitListenerProvider;
        assert requestContractProvider != null;
        this.requestContractProvider = requestContractProvider;
        assert callbackProvider != null;
        this.callbackProvider = callbackProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
        assert profileFormBuilderProvider != null;
        this.profileFormBuilderProvider = profileFormBuilderProvider;
        assert interestsRepositoryProvider != null;
        this.interestsRepositoryProvider = interestsRepositoryProvider;
        assert dateValidatorProvider != null;
        this.dateValidatorProvider = dateValidatorProvider;
        assert communityTermsViewProvider != null;
        this.communityTermsViewProvider = communityTermsViewProvider;
        assert loginConfigProvider != null;
        this.loginConfigProvider = loginConfigProvider;
    }

    /**
     * Static entry point that returns the instance typed as Factory<PersonalDetailsPresenter>, so
     * callers hold a typed provider even though the class itself implements the raw Factory.
     */
    public static Factory<PersonalDetailsPresenter> create(RegistrationModule module, Provider<RegistrationSubmitListener> registrationSubmitListenerProvider, Provider<RegistrationRequestContract> requestContractProvider,
                                                           Provider<RegistrationCallback> callbackProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsTracker> analyticsProvider,
                                                           Provider<ErrorHandler> errorHandlerProvider, Provider<ProfileFormBuilder> profileFormBuilderProvider, Provider<InterestsRepository> interestsRepositoryProvider,
                                                           Provider<DateValidator> dateValidatorProvider, Provider<CommunityTermsView> communityTermsViewProvider, Provider<LoginConfig> loginConfigProvider) {
        return new RegistrationManagerFactory(module, registrationSubmitListenerProvider, requestContractProvider, callbackProvider, eventBusProvider,
                analyticsProvider, errorHandlerProvider, profileFormBuilderProvider, interestsRepositoryProvider, dateValidatorProvider, communityTermsViewProvider, loginConfigProvider);
    }

    /**
     * Arguments are positional and must match the parameter order of createRegistrationManager.
     * Each provider's get() runs once per call, so every new presenter receives whatever each
     * provider yields at that moment, for example a fresh DateValidator if that provider creates
     * one per request.
     */
    public PersonalDetailsPresenter provideRegistrationManager() {
        return Preconditions.checkNotNull(module.createRegistrationManager(registrationSubmitListenerProvider.get(), requestContractProvider.get(),
                callbackProvider.get(), eventBusProvider.get(), analyticsProvider.get(), errorHandlerProvider.get(), profileFormBuilderProvider.get(), interestsRepositoryProvider.get(),
                dateValidatorProvider.get(), communityTermsViewProvider.get(), loginConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * get() returns Object because the class implements the raw Factory; callers holding the typed
     * Factory from create still receive a PersonalDetailsPresenter.
     */
    @Override
    public Object get() {
        return provideRegistrationManager();
    }
}
