package no.dravanor.loyaltyapp.components.vcs.di.module;

import dagger.internal.Factory;

import no.dravanor.loyaltyapp.components.vcs.VcsApi2;

public final class ConfigFactory implements Factory<VcsApi2> {
    private final VcsAppModule module;

    public ConfigFactory(VcsAppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<VcsApi2> create(VcsAppModule module) {
        return new ConfigFactory(module);
    }

    @Override
    public VcsApi2 get() {
        // Asks the host on every call.
        VcsApi2 vcsApi2 = this.module.provideConfig();
        // A null config from the host fails here with a NullPointerException.
        if (vcsApi2 != null) {
            return vcsApi2;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
