/*
 * Builds the ConsentStore. Each get() pulls the ReferFriendComponent from its provider and passes
 * it to ReferFriendActivityModule.provideFriendData, which creates a new ConsentStore from the
 * host activity and the component's settings. No instance is kept, so repeated get() calls yield
 * separate stores unless the caller keeps one.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.modules;

import no.dravanor.loyaltyapp.components.referfriend.ConsentStore;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFriendDataFactory implements Factory<ConsentStore> {
    private static final boolean assertionsOff;
    /**
     * Activity-level module that carries the host activity the store is built with.
     */
    private final ReferFriendActivityModule module;

    private final Provider<ReferFriendComponent> componentProvider;
    public ProvideFriendDataFactory(ReferFriendActivityModule module, Provider<ReferFriendComponent> componentProvider) {
        // These guards are inert while assertionsOff stays true. A null here surfaces later, on
        // the first get().
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
    }

    public ConsentStore get() {
        return provideFriendData();
    }

    /**
     * The component provider is asked on every call, not once at construction.
     */
    public ConsentStore provideFriendData() {
        return Preconditions.checkNotNull(
                this.module.provideFriendData(this.componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConsentStore> create(ReferFriendActivityModule module, Provider<ReferFriendComponent> componentProvider) {
        return new ProvideFriendDataFactory(module, componentProvider);
    }

    static {
        assertionsOff = true;
    }
}
