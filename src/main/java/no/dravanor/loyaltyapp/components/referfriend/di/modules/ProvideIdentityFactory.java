/*
 * Produces the AuthCallback consumed by ProvidePresenterFactory. On each get() it fetches the
 * ReferFriendComponent and hands it to ReferFriendActivityModule.provideIdentity. That method asks
 * the component's identity component to create a callback for the host activity the module holds.
 * Nothing is cached, so every get() calls create again.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.modules;

import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideIdentityFactory implements Factory<AuthCallback> {
    private final ReferFriendActivityModule module;
    private final Provider<ReferFriendComponent> componentProvider;
    /**
     * Read only by the constructor guards.
     */
    private static final boolean assertionsOff;

    public ProvideIdentityFactory(
            ReferFriendActivityModule module,
            Provider<ReferFriendComponent> componentProvider) {
        // assertionsOff is set true in the static block, so these checks never throw. A null
        // argument is stored and fails only at get().
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
    }

    @Override
    public AuthCallback get() {
        return provideIdentity();
    }

    public AuthCallback provideIdentity() {
        // The component's getIdentityComponent() must return non-null, or a NullPointerException
        // is thrown inside the module before checkNotNull runs.
        return Preconditions.checkNotNull(
                module.provideIdentity(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AuthCallback> create(
            ReferFriendActivityModule module,
            Provider<ReferFriendComponent> componentProvider) {
        return new ProvideIdentityFactory(module, componentProvider);
    }

    static {
        assertionsOff = true;
    }
}
