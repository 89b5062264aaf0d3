/*
 * Supplies a VcsPresenter by reading a manager, an update check policy and an analytics tracker
 * and passing them to VcsPresenterModule.providePresenter.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.VersionCheckAnalytics;
import no.dravanor.loyaltyapp.components.vcs.UpdateCheckPolicy;
import no.dravanor.loyaltyapp.components.vcs.VcsPresenter;
import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;

public final class VcsPresenterFactory implements Factory<VcsPresenter> {
    private final VcsPresenterModule module;
    private final Provider<VcsManager> vcsManagerProvider;
    private final Provider<UpdateCheckPolicy> vcsStorageProvider;
    private final Provider<VersionCheckAnalytics> analyticsProvider;

    /**
     * The module comes from the activity level, while the three providers forward to the app
     * component; the assertions run only when assertions are enabled.
     */
    public VcsPresenterFactory(VcsPresenterModule module, Provider<VcsManager> vcsManagerProvider, Provider<UpdateCheckPolicy> vcsStorageProvider, Provider<VersionCheckAnalytics> analyticsProvider) {
        assert module != null;
        this.module = module;
        assert vcsManagerProvider != null;
        this.vcsManagerProvider = vcsManagerProvider;
        assert vcsStorageProvider != null;
        this.vcsStorageProvider = vcsStorageProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static Factory<VcsPresenter> create(VcsPresenterModule module, Provider<VcsManager> vcsManagerProvider, Provider<UpdateCheckPolicy> vcsStorageProvider, Provider<VersionCheckAnalytics> analyticsProvider) {
        return new VcsPresenterFactory(module, vcsManagerProvider, vcsStorageProvider, analyticsProvider);
    }

    @Override
    public VcsPresenter get() {
        // Each get reads all three providers once and builds a new presenter;
        // DaggerVcsActivityComponent wraps this factory in DoubleCheck, so that happens once per
        // activity component.
        VcsPresenter vcsPresenter = this.module.providePresenter(this.vcsManagerProvider.get(), this.vcsStorageProvider.get(), this.analyticsProvider.get());
        if (vcsPresenter != null) {
            return vcsPresenter;
        }
        // A null presenter becomes a NullPointerException instead of being returned from
        // getPresenter.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
