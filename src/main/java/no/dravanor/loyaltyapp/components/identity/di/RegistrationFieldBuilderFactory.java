/*
 * Builds a ProfileFieldBuilder for injection by pulling a DynamicProfileView, an IconResolver and
 * a LoginConfig from their providers and passing them to RegistrationModule.createDynamicProfile.
 * The providers are held, not their values, so each get() uses whatever they return at that
 * moment. provide() does the work and get() only forwards to it. Because the class implements the
 * raw Factory, get() returns Object.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.IconResolver;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;

/**
 * Factory for ProfileFieldBuilder. Every get() asks all three providers again and builds a new
 * instance, and nothing is cached.
 */
public final class RegistrationFieldBuilderFactory implements Factory {
    /**
     * The module is stored directly, not behind a provider, so every builder made by this factory
     * comes from the same module object.
     */
    private final RegistrationModule modulesProvider;
    private final Provider<DynamicProfileView> sessionProvider;
    private final Provider<IconResolver> stateProvider;
    private final Provider<LoginConfig> msisdnProvider;

    public RegistrationFieldBuilderFactory(RegistrationModule module, Provider<DynamicProfileView> sessionProvider,
                                  Provider<IconResolver> stateProvider, Provider<LoginConfig> msisdnProvider) {
        // These asserts run only with assertions enabled. Otherwise a null is stored and fails
        // later with NullPointerException when provide() calls get() on it.
        assert module != null;
        this.modulesProvider = module;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert stateProvider != null;
        this.stateProvider = stateProvider;
        assert msisdnProvider != null;
        this.msisdnProvider = msisdnProvider;
    }

    /**
     * Static entry point that only calls the constructor; the raw class is returned as
     * Factory<ProfileFieldBuilder>.
     */
    public static Factory<ProfileFieldBuilder> create(RegistrationModule module, Provider<DynamicProfileView> sessionProvider, Provider<IconResolver> stateProvider, Provider<LoginConfig> msisdnProvider) {
        return new RegistrationFieldBuilderFactory(module, sessionProvider, stateProvider, msisdnProvider);
    }

    public ProfileFieldBuilder provide() {
        // Providers are called left to right: view, icon resolver, then login config. A null
        // result from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(modulesProvider.createDynamicProfile(sessionProvider.get(), stateProvider.get(), msisdnProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Adds nothing over provide(); both build a fresh builder on each call.
        return provide();
    }
}
