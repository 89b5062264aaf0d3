/*
 * Builds a RegistrationLauncher for the dependency graph. Each get call resolves the current
 * Activity and the LoginConfig from their providers and hands both to
 * IdentityModule.provideIdentityFlow. No instance is cached, so every call gets a fresh result
 * from the module.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.RegistrationLauncher;

public final class IdentityFlowFactory implements Factory<RegistrationLauncher> {
    private final IdentityModule module;

    private final Provider<Activity> activityProvider;

    private final Provider<LoginConfig> identityComponentProvider;

    public IdentityFlowFactory(
            IdentityModule module,
            Provider<Activity> activityProvider,
            Provider<LoginConfig> identityComponentProvider) {
        // These asserts run only when Java assertions are enabled. With them off, a null argument
        // only shows up later, as a NullPointerException inside get.
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert identityComponentProvider != null;
        this.identityComponentProvider = identityComponentProvider;
    }

    @Override
    public RegistrationLauncher get() {
        return provideIdentityFlow();
    }

    public static Factory<RegistrationLauncher> create(
            IdentityModule module,
            Provider<Activity> activityProvider,
            Provider<LoginConfig> identityComponentProvider) {
        return new IdentityFlowFactory(module, activityProvider, identityComponentProvider);
    }

    public RegistrationLauncher provideIdentityFlow() {
        // Both providers are resolved here, at call time, rather than in the constructor.
        RegistrationLauncher result =
                module.provideIdentityFlow(activityProvider.get(), identityComponentProvider.get());
        // A null launcher from the module becomes a NullPointerException here.
        return Preconditions.checkNotNull(
                result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
