/*
 * Supplies the UpdateCheckPolicy by passing the current config and application context to
 * VcsAppModule.provideStorage.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.vcs.UpdateCheckPolicy;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;

public final class VcsStorageFactory implements Factory<UpdateCheckPolicy> {
    private final VcsAppModule module;
    private final Provider<VcsConfig> configProvider;
    private final Provider<Context> contextProvider;

    public VcsStorageFactory(VcsAppModule module, Provider<VcsConfig> configProvider, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<UpdateCheckPolicy> create(VcsAppModule module, Provider<VcsConfig> configProvider, Provider<Context> contextProvider) {
        return new VcsStorageFactory(module, configProvider, contextProvider);
    }

    @Override
    public UpdateCheckPolicy get() {
        // The module constructs a new policy on every call, and the app component does not wrap
        // this factory, so each getVcsSettings call yields a separate policy object.
        UpdateCheckPolicy updateCheckPolicy = this.module.provideStorage(this.configProvider.get(), this.contextProvider.get());
        if (updateCheckPolicy != null) {
            return updateCheckPolicy;
        }
        // A null policy fails here with NullPointerException rather than reaching the presenter.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
