/*
 * Builds a ProfileFormBuilder for injection by handing the current Activity and LoginConfig to
 * RegistrationModule.createIdentityFlow, which picks the form's fields and keys from the login
 * mode. get() only forwards to provideIdentityFlow and, through the raw Factory type, returns
 * Object.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;

/**
 * Factory for ProfileFormBuilder. The mode-dependent fields and keys are decided again on every
 * get() from the config provider's current value.
 */
public final class RegistrationFormBuilderFactory implements Factory {
    private final RegistrationModule module;
    /**
     * Resolved on every get(), so each builder is bound to whatever Activity the provider gives at
     * that time.
     */
    private final Provider<Activity> activityProvider;
    private final Provider<LoginConfig> loginConfigProvider;

    public RegistrationFormBuilderFactory(RegistrationModule module, Provider<Activity> activityProvider, Provider<LoginConfig> loginConfigProvider) {
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert loginConfigProvider != null;
        this.loginConfigProvider = loginConfigProvider;
    }

    /**
     * Static shortcut for the constructor, with the same null rules.
     */
    public static Factory<ProfileFormBuilder> create(RegistrationModule module, Provider<Activity> activityProvider, Provider<LoginConfig> loginConfigProvider) {
        return new RegistrationFormBuilderFactory(module, activityProvider, loginConfigProvider);
    }

    public ProfileFormBuilder provideIdentityFlow() {
        // The activity provider is called before the config provider. A null login mode makes the
        // module's switch throw NullPointerException.
        return Preconditions.checkNotNull(module.createIdentityFlow(activityProvider.get(), loginConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Returns a new builder each time, even when the login mode has not changed.
        return provideIdentityFlow();
    }
}
