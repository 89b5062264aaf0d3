/*
 * Wires the profile loading contract: provideProfile resolves every provider it holds and passes
 * the values, in constructor order, to IdentityCoreModule.createProfileLoadContract, then rejects
 * a null result. The SchemaTranslationsService and Authenticator slots accept any Provider of
 * those types, including IdentityApiFactory and CoreFactory from this package. get() and
 * provideProfile are interchangeable entry points.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslationsService;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderer;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadContract;
import no.dravanor.loyaltyapp.components.identity.storage.TranslationProvider;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import org.greenrobot.eventbus.EventBus;

/**
 * Supplies a ProfileLoadContract that IdentityCoreModule builds from nine dependencies. Nothing is
 * stored between calls: every get() fetches all nine from their providers and calls the module
 * again. Whether instances are shared depends only on how each provider is scoped.
 */
public final class ProfileFactory implements Factory<ProfileLoadContract> {

    /**
     * The module whose createProfileLoadContract does the actual construction; this class only
     * gathers its arguments.
     */
    private final IdentityCoreModule module;
    private final Provider<IdentityClient> identityClientProvider;
    /**
     * Any Provider<SchemaTranslationsService> fits here, IdentityApiFactory included; without a
     * caching wrapper each profile build would then call createSchemaTranslatorRepository again.
     */
    private final Provider<SchemaTranslationsService> schemaTranslationsServiceProvider;
    private final Provider<IdentityManager> identityManagerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<TranslationProvider> translationProviderProvider;
    private final Provider<InterestsRepository> interestsRepositoryProvider;
    private final Provider<DynamicProfileView> dynamicProfileViewProvider;
    /**
     * CoreFactory likewise fits here, calling getSessionStore each time it is asked.
     */
    private final Provider<Authenticator> authenticatorProvider;
    private final Provider<ConsentsOrderer> consentsOrdererProvider;

    /**
     * Each provider has a distinct type, so a reordering mistake here or in create fails to
     * compile rather than miswiring.
     */
    public ProfileFactory(
            IdentityCoreModule module,
            Provider<IdentityClient> identityClientProvider,
            Provider<SchemaTranslationsService> schemaTranslationsServiceProvider,
            Provider<IdentityManager> identityManagerProvider, Provider<EventBus> eventBusProvider,
            Provider<TranslationProvider> translationProviderProvider,
            Provider<InterestsRepository> interestsRepositoryProvider,
            Provider<DynamicProfileView> dynamicProfileViewProvider,
            Provider<Authenticator> authenticatorProvider,
            Provider<ConsentsOrderer> consentsOrdererProvider) {
        // Asserts guard against null only with assertions enabled; otherwise the first get()
        // reaches the null provider and throws NullPointerException before the module is called.
        assert module != null;
        this.module = module;
        assert identityClientProvider != null;
        this.identityClientProvider = identityClientProvider;
        assert schemaTranslationsServiceProvider != null;
        this.schemaTranslationsServiceProvider = schemaTranslationsServiceProvider;
        assert identityManagerProvider != null;
        this.identityManagerProvider = identityManagerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert translationProviderProvider != null;
        this.translationProviderProvider = translationProviderProvider;
        assert interestsRepositoryProvider != null;
        this.interestsRepositoryProvider = interestsRepositoryProvider;
        assert dynamicProfileViewProvider != null;
        this.dynamicProfileViewProvider = dynamicProfileViewProvider;
        assert authenticatorProvider != null;
        this.authenticatorProvider = authenticatorProvider;
        assert consentsOrdererProvider != null;
        this.consentsOrdererProvider = consentsOrdererProvider;
    }

    @Override
    public ProfileLoadContract get() {
        return provideProfile();
    }

    /**
     * Static counterpart of the constructor, taking the same ten arguments in the same order.
     */
    public static Factory<ProfileLoadContract> create(
            IdentityCoreModule module,
            Provider<IdentityClient> identityClientProvider,
            Provider<SchemaTranslationsService> schemaTranslationsServiceProvider,
            Provider<IdentityManager> identityManagerProvider,
            Provider<EventBus> eventBusProvider,
            Provider<TranslationProvider> translationProviderProvider,
            Provider<InterestsRepository> interestsRepositoryProvider,
            Provider<DynamicProfileView> dynamicProfileViewProvider,
            Provider<Authenticator> authenticatorProvider,
            Provider<ConsentsOrderer> consentsOrdererProvider) {
        return new ProfileFactory(
                module,
                identityClientProvider,
                schemaTranslationsServiceProvider,
                identityManagerProvider,
                eventBusProvider,
                translationProviderProvider,
                interestsRepositoryProvider,
                dynamicProfileViewProvider,
                authenticatorProvider,
                consentsOrdererProvider);
    }

    /**
     * Builds a fresh argument set each call: the providers run left to right in the order written,
     * so any side effects they have, such as a scoped provider creating its instance on first use,
     * happen in that order.
     */
    public ProfileLoadContract provideProfile() {
        // If createProfileLoadContract returns null, Dagger's checkNotNull throws
        // NullPointerException with the message below; otherwise the contract is returned as is.
        return dagger.internal.Preconditions.checkNotNull(
                module.createProfileLoadContract(
                        identityClientProvider.get(),
                        schemaTranslationsServiceProvider.get(),
                        identityManagerProvider.get(),
                        eventBusProvider.get(),
                        translationProviderProvider.get(),
                        interestsRepositoryProvider.get(),
                        dynamicProfileViewProvider.get(),
                        authenticatorProvider.get(),
                        consentsOrdererProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
