/*
 * Supplies a dynamic_profile ProfileFormBuilder for injection by taking one identity-package
 * ProfileFormBuilder and one ProfileFieldBuilder from its providers and handing both to
 * RegistrationModule.createDynamicProfileLoader. Callers get an instance through create(...) and
 * then call get(), which defers to provideDynamicProfileLoader. Nothing is cached, so every get()
 * asks both providers again and makes a new module call.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFieldBuilder;

public final class DynamicProfileLoaderFactory implements Factory {
    private final RegistrationModule module;
    private final Provider<ProfileFormBuilder> profileFormBuilderProvider;
    private final Provider<ProfileFieldBuilder> dynamicProfileProvider;

    public DynamicProfileLoaderFactory(RegistrationModule module, Provider<ProfileFormBuilder> profileFormBuilderProvider,
                                       Provider<ProfileFieldBuilder> dynamicProfileProvider) {
        assert module != null;
        this.module = module;
        assert profileFormBuilderProvider != null;
        this.profileFormBuilderProvider = profileFormBuilderProvider;
        assert dynamicProfileProvider != null;
        this.dynamicProfileProvider = dynamicProfileProvider;
    }

    /**
     * The return type is fully qualified because the import already binds the simple name
     * ProfileFormBuilder to the identity-package type, which here is an input, not the output.
     */
    public static Factory<no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder> create(RegistrationModule module, Provider<ProfileFormBuilder> profileFormBuilderProvider, Provider<ProfileFieldBuilder> dynamicProfileProvider) {
        return new DynamicProfileLoaderFactory(module, profileFormBuilderProvider, dynamicProfileProvider);
    }

    public no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder provideDynamicProfileLoader() {
        return Preconditions.checkNotNull(module.createDynamicProfileLoader(profileFormBuilderProvider.get(), dynamicProfileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideDynamicProfileLoader();
    }
}
