/*
 * Supplies the LoginConfig held by an IdentityCoreModule through the Dagger Factory interface: get
 * delegates to provideComponent, which asks the module on every call and keeps nothing itself.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.identity.LoginConfig;

public final class ComponentFactory implements Factory {
    private static final boolean assertionsOff = true;
    private final IdentityCoreModule identityModule;


    public ComponentFactory(IdentityCoreModule identityModule) {
        // assertionsOff is always true, so this check never throws.
        if (!assertionsOff && identityModule == null) {
            throw new AssertionError();
        }
        this.identityModule = identityModule;
    }

    public static Factory<LoginConfig> create(IdentityCoreModule identityModule) {
        return new ComponentFactory(identityModule);
    }

    @Override
    public Object get() {
        return provideComponent();
    }

    public LoginConfig provideComponent() {
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so callers never receive null from this factory.
        return Preconditions.checkNotNull(identityModule.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
