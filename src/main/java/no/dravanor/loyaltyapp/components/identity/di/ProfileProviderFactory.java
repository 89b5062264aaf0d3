/*
 * Supplies a CommunityTermsView made by IdentityCoreModule.createCommunityTermsView from a
 * SchemaTranslationsService and an EventBus. Both are fetched from their providers on each get(),
 * service first, and the module result is checked for null before it is returned.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslationsService;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsView;
import org.greenrobot.eventbus.EventBus;

public final class ProfileProviderFactory implements Factory<CommunityTermsView> {

    private final IdentityCoreModule module;
    /**
     * Accepts any provider of the service type, such as IdentityApiFactory; whether the terms view
     * shares a service with other objects depends on how that provider is scoped.
     */
    private final Provider<SchemaTranslationsService> schemaTranslationsServiceProvider;
    private final Provider<EventBus> eventBusProvider;

    public ProfileProviderFactory(
            IdentityCoreModule module,
            Provider<SchemaTranslationsService> schemaTranslationsServiceProvider,
            Provider<EventBus> eventBusProvider) {
        // These asserts do nothing when assertions are disabled, leaving null detection to the
        // NullPointerException raised at get().
        assert module != null;
        this.module = module;
        assert schemaTranslationsServiceProvider != null;
        this.schemaTranslationsServiceProvider = schemaTranslationsServiceProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public CommunityTermsView get() {
        return provideProfileProvider();
    }

    public static Factory<CommunityTermsView> create(
            IdentityCoreModule module,
            Provider<SchemaTranslationsService> schemaTranslationsServiceProvider,
            Provider<EventBus> eventBusProvider) {
        return new ProfileProviderFactory(module, schemaTranslationsServiceProvider, eventBusProvider);
    }

    public CommunityTermsView provideProfileProvider() {
        return dagger.internal.Preconditions.checkNotNull(
                module.createCommunityTermsView(
                        schemaTranslationsServiceProvider.get(),
                        eventBusProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
