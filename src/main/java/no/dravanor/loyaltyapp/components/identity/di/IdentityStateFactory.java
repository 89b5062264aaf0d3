/*
 * Adapts RegistrationModule.createIdentityState to Dagger's Factory so an IconResolver can be
 * injected; get() calls the module on every request and turns a null result into a
 * NullPointerException through Preconditions.checkNotNull.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.identity.IconResolver;

public final class IdentityStateFactory implements Factory {
    private final RegistrationModule module;

    public IdentityStateFactory(RegistrationModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<IconResolver> create(RegistrationModule module) {
        return new IdentityStateFactory(module);
    }

    public IconResolver provideIdentityState() {
        return Preconditions.checkNotNull(module.createIdentityState(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideIdentityState();
    }
}
