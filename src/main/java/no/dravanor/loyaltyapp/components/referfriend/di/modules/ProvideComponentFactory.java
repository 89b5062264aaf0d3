/*
 * Hands the shared ReferFriendComponent to the graph by asking ReferFriendAppModule on each get();
 * the module in turn reads it from the Application. Nothing is cached here, and a null component
 * from the module throws NullPointerException with the fixed message.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.modules;

import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideComponentFactory implements Factory<ReferFriendComponent> {
    private static final boolean assertionsOff;
    private final ReferFriendAppModule module;

    public ProvideComponentFactory(ReferFriendAppModule module) {
        // assertionsOff is true, so a null module is not caught here; it throws when get() runs.
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public ReferFriendComponent get() {
        return provideComponent();
    }

    public ReferFriendComponent provideComponent() {
        // Delegates straight to the module, so whether the same component instance comes back
        // depends on the Application's getReferFriendComponent.
        return Preconditions.checkNotNull(this.module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReferFriendComponent> create(ReferFriendAppModule module) {
        return new ProvideComponentFactory(module);
    }

    static {
        assertionsOff = true;
    }
}
