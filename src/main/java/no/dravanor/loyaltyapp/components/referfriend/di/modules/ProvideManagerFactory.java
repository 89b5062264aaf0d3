/*
 * Assembles a ReferFriendManager from three inputs, each pulled from its own provider on every
 * get(): a NetworkAvailabilityChecker, the ReferFriendApi and the ReferFriendComponent.
 * ReferFriendAppModule.provideReferFriendManager simply constructs a new manager from them.
 * Neither this factory nor the module caches. If the providers passed to create are the unscoped
 * factories in this package, every get() also builds a new checker, a new Retrofit API and a new
 * derived HTTP client underneath.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.modules;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;
import no.dravanor.loyaltyapp.components.referfriend.api.ReferFriendApi;
import no.dravanor.loyaltyapp.components.referfriend.api.ReferFriendManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideManagerFactory implements Factory<ReferFriendManager> {
    private static final boolean assertionsOff;
    private final ReferFriendAppModule module;
    private final Provider<NetworkAvailabilityChecker> networkingProvider;

    private final Provider<ReferFriendApi> apiProvider;
    private final Provider<ReferFriendComponent> componentProvider;

    public ProvideManagerFactory(ReferFriendAppModule module, Provider<NetworkAvailabilityChecker> networkingProvider, Provider<ReferFriendApi> apiProvider, Provider<ReferFriendComponent> componentProvider) {
        // All three provider checks and the module check are dead while assertionsOff is true. A
        // null is only noticed when get() calls through it.
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && networkingProvider == null) {
            throw new AssertionError();
        }
        this.networkingProvider = networkingProvider;
        if (!assertionsOff && apiProvider == null) {
            throw new AssertionError();
        }
        this.apiProvider = apiProvider;
        if (!assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
    }

    public ReferFriendManager get() {
        return provideReferFriendManager();
    }

    public ReferFriendManager provideReferFriendManager() {
        // Arguments resolve in the order network checker, API, component. An exception from an
        // earlier provider means the later ones are never called.
        return Preconditions.checkNotNull(this.module.provideReferFriendManager(this.networkingProvider.get(), this.apiProvider.get(), this.componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Parameter order matches the constructor. The module method takes the same three inputs,
     * without the leading module argument.
     */
    public static Factory<ReferFriendManager> create(ReferFriendAppModule module, Provider<NetworkAvailabilityChecker> networkingProvider, Provider<ReferFriendApi> apiProvider, Provider<ReferFriendComponent> componentProvider) {
        return new ProvideManagerFactory(module, networkingProvider, apiProvider, componentProvider);
    }

    static {
        assertionsOff = true;
    }
}
