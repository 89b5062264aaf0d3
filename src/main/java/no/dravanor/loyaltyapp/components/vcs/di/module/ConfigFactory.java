/*
 * Supplies the VcsConfig by asking VcsAppModule, which reads it from the host application on each
 * call.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import dagger.internal.Factory;

import no.dravanor.loyaltyapp.components.vcs.VcsConfig;

public final class ConfigFactory implements Factory<VcsConfig> {
    private final VcsAppModule module;

    public ConfigFactory(VcsAppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<VcsConfig> create(VcsAppModule module) {
        return new ConfigFactory(module);
    }

    @Override
    public VcsConfig get() {
        // Each call reaches the host application; DoubleCheck in the app component means this runs
        // once per component.
        VcsConfig config = this.module.provideConfig();
        if (config != null) {
            return config;
        }
        // A host that returns no config fails here with NullPointerException.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
