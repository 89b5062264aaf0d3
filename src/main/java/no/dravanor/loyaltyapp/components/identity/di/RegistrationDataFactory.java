/*
 * Supplies the registration request contract: provideRegistrationData gathers seven dependencies
 * from their providers and hands them to IdentityCoreModule.createRegistrationRequestContract,
 * then rejects a null result. The constructor and create only store the module and providers, so
 * no dependency is resolved until get() or provideRegistrationData runs. Nothing is cached, so
 * each call gets new values from the providers and a new module call.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslationsService;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderer;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationRequestContract;
import no.dravanor.loyaltyapp.components.identity.storage.TranslationProvider;
import no.dravanor.loyaltyapp.components.identity.validation.DateValidator;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;

public final class RegistrationDataFactory implements Factory<RegistrationRequestContract> {

    /**
     * Only its createRegistrationRequestContract method is used, once per get().
     */
    private final IdentityCoreModule module;
    /**
     * Comes first here but second in ProfileFactory's constructor; the distinct types keep a
     * swapped order from compiling.
     */
    private final Provider<SchemaTranslationsService> schemaTranslationsServiceProvider;
    private final Provider<IdentityClient> identityClientProvider;
    private final Provider<DynamicProfileView> dynamicProfileViewProvider;
    private final Provider<TranslationProvider> translationProviderProvider;
    private final Provider<InterestsRepository> interestsRepositoryProvider;
    /**
     * Supplies the date validator that is handed to the module; this class never calls it itself.
     */
    private final Provider<DateValidator> dateValidatorProvider;
    private final Provider<ConsentsOrderer> consentsOrdererProvider;

    /**
     * Parameter types are all distinct, so passing the providers in the wrong order is a compile
     * error, not a silent miswiring.
     */
    public RegistrationDataFactory(
            IdentityCoreModule module,
            Provider<SchemaTranslationsService> schemaTranslationsServiceProvider,
            Provider<IdentityClient> identityClientProvider,
            Provider<DynamicProfileView> dynamicProfileViewProvider,
            Provider<TranslationProvider> translationProviderProvider,
            Provider<InterestsRepository> interestsRepositoryProvider,
            Provider<DateValidator> dateValidatorProvider,
            Provider<ConsentsOrderer> consentsOrdererProvider) {
        // Each assert only runs with JVM assertions enabled; with them off a null provider is
        // stored and the NullPointerException appears later, inside provideRegistrationData.
        assert module != null;
        this.module = module;
        assert schemaTranslationsServiceProvider != null;
        this.schemaTranslationsServiceProvider = schemaTranslationsServiceProvider;
        assert identityClientProvider != null;
        this.identityClientProvider = identityClientProvider;
        assert dynamicProfileViewProvider != null;
        this.dynamicProfileViewProvider = dynamicProfileViewProvider;
        assert translationProviderProvider != null;
        this.translationProviderProvider = translationProviderProvider;
        assert interestsRepositoryProvider != null;
        this.interestsRepositoryProvider = interestsRepositoryProvider;
        assert dateValidatorProvider != null;
        this.dateValidatorProvider = dateValidatorProvider;
        assert consentsOrdererProvider !=null;
        this.consentsOrdererProvider = consentsOrdererProvider;
    }

    @Override
    public RegistrationRequestContract get() {
        return provideRegistrationData();
    }

    /**
     * Mirrors the constructor one to one and adds nothing.
     */
    public static Factory<RegistrationRequestContract> create(
            IdentityCoreModule module,
            Provider<SchemaTranslationsService> schemaTranslationsServiceProvider,
            Provider<IdentityClient> identityClientProvider,
            Provider<DynamicProfileView> dynamicProfileViewProvider,
            Provider<TranslationProvider> translationProviderProvider,
            Provider<InterestsRepository> interestsRepositoryProvider,
            Provider<DateValidator> dateValidatorProvider,
            Provider<ConsentsOrderer> consentsOrdererProvider) {
        return new RegistrationDataFactory(
                module,
                schemaTranslationsServiceProvider,
                identityClientProvider,
                dynamicProfileViewProvider,
                translationProviderProvider,
                interestsRepositoryProvider,
                dateValidatorProvider,
                consentsOrdererProvider);
    }

    /**
     * The providers are called left to right in the order written, schema service first and
     * consents orderer last; if one throws, later providers are not called and the module is not
     * reached.
     */
    public RegistrationRequestContract provideRegistrationData() {
        // A null from the module becomes a NullPointerException with the message below.
        return dagger.internal.Preconditions.checkNotNull(
                module.createRegistrationRequestContract(
                        schemaTranslationsServiceProvider.get(),
                        identityClientProvider.get(),
                        dynamicProfileViewProvider.get(),
                        translationProviderProvider.get(),interestsRepositoryProvider.get(),
                        dateValidatorProvider.get(),
                        consentsOrdererProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
