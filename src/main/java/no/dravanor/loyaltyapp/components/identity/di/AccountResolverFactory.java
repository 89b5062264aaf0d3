/*
 * Turns IdentityCoreModule.createAccountResolver into a Dagger factory. The constructor only
 * stores the module and four providers. Each get() then asks every provider for its current value,
 * in parameter order, and passes the four results to the module. With the module shown here, that
 * means each get() returns a newly built MemberCheckInteractor holding the IdentityClient,
 * EventBus, AnalyticsTracker and RegistrationRequestContract it was given.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.login.flow.AccountResolver;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationRequestContract;

/**
 * Dagger factory that produces an AccountResolver through the module on every get(). It holds only
 * providers, not a built instance, so any sharing of the resolver has to come from whoever wraps
 * this factory.
 */
public final class AccountResolverFactory implements dagger.internal.Factory<AccountResolver> {
    /**
     * Does the actual construction; this factory adds only the provider lookups and the null
     * check.
     */
    private final IdentityCoreModule module;

    /**
     * Providers rather than instances: none of the four dependencies is resolved when the factory
     * is built, only inside get().
     */
    private final javax.inject.Provider<IdentityClient> identityApiProvider;

    private final javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

    private final javax.inject.Provider<no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker> analyticsProvider;

    private final javax.inject.Provider<RegistrationRequestContract> registrationManagerProvider;

    /**
     * Stores each argument as given; no provider is called here.
     */
    public AccountResolverFactory(IdentityCoreModule module,
                                  javax.inject.Provider<IdentityClient> identityApiProvider,
                                  javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider,
                                  javax.inject.Provider<no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker> analyticsProvider,
                                  javax.inject.Provider<RegistrationRequestContract> registrationManagerProvider) {
        // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
        // stored as-is and fails later, when get() dereferences it.
        assert module != null;
        this.module = module;
        assert identityApiProvider != null;
        this.identityApiProvider = identityApiProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert registrationManagerProvider != null;
        this.registrationManagerProvider = registrationManagerProvider;
    }

    /**
     * Static entry point that returns the same object as the constructor, typed only as the
     * Factory interface.
     */
    public static dagger.internal.Factory<AccountResolver> create(IdentityCoreModule module,
                                                              javax.inject.Provider<IdentityClient> identityApiProvider,
                                                              javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider,
                                                              javax.inject.Provider<no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker> analyticsProvider,
                                                              javax.inject.Provider<RegistrationRequestContract> registrationManagerProvider) {
        return new AccountResolverFactory(module, identityApiProvider, eventBusProvider, analyticsProvider, registrationManagerProvider);
    }

    @Override
    public AccountResolver get() {
        // All four providers are resolved afresh on every call, in argument order. If the module
        // returns null, the caller gets a NullPointerException with this message rather than a
        // null resolver.
        return dagger.internal.Preconditions.checkNotNull(
                module.createAccountResolver(
                        identityApiProvider.get(), eventBusProvider.get(), analyticsProvider.get(), registrationManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
