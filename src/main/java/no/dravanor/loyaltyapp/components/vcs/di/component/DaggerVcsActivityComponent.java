/*
 * Builds the version check presenter for one activity from a VcsPresenterModule and an already
 * built VcsAppComponent. The builder must receive both before build succeeds. initialize then
 * wires three providers that forward to the app component's getters and passes them, with the
 * module, into a VcsPresenterFactory. Because the presenter provider is wrapped in DoubleCheck,
 * the first getPresenter call creates the presenter, and later calls on the same component return
 * that instance.
 */
package no.dravanor.loyaltyapp.components.vcs.di.component;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.VersionCheckAnalytics;
import no.dravanor.loyaltyapp.components.vcs.UpdateCheckPolicy;
import no.dravanor.loyaltyapp.components.vcs.VcsActivity;
import no.dravanor.loyaltyapp.components.vcs.VcsPresenter;
import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsPresenterFactory;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsPresenterModule;

/**
 * Dagger implementation of the VCS activity component
 * @see VcsActivityComponent
 */
public final class DaggerVcsActivityComponent implements VcsActivityComponent {
    /**
     * These forwarding providers ask the app component on every get, so how long each object lives
     * is decided there; with DaggerVcsAppComponent the manager is shared, while the policy is
     * built anew on each call.
     */
    private Provider<VcsManager> vcsManagerProvider;
    private Provider<VersionCheckAnalytics> analyticsProvider;
    private Provider<UpdateCheckPolicy> vcsSettingsProvider;
    private Provider<VcsPresenter> presenterProvider;

    private DaggerVcsActivityComponent(Builder builder) {
        // Checked only when assertions are enabled; build has already rejected a missing module or
        // app component.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.vcsManagerProvider = new Factory<VcsManager>() {
            // Captures the app component when initialize runs, so later changes to the builder do
            // not reach this provider.
            private final VcsAppComponent appComponent = builder.appComponent;

            @Override
            public VcsManager get() {
                // A null from the app component becomes a NullPointerException with this message
                // instead of being handed to the presenter.
                return Preconditions.checkNotNull(
                        appComponent.getVcsManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.vcsSettingsProvider = new Factory<UpdateCheckPolicy>() {
            private final VcsAppComponent appComponent = builder.appComponent;

            @Override
            public UpdateCheckPolicy get() {
                return Preconditions.checkNotNull(
                        appComponent.getVcsSettings(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.analyticsProvider = new Factory<VersionCheckAnalytics>() {
            private final VcsAppComponent appComponent = builder.appComponent;

            @Override
            public VersionCheckAnalytics get() {
                return Preconditions.checkNotNull(
                        appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck keeps the first presenter, so the three forwarding providers are read only
        // once, when the presenter is first built.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(
                VcsPresenterFactory.create(builder.presenterModule, vcsManagerProvider, vcsSettingsProvider, analyticsProvider));
    }

    @Override
    public VcsPresenter getPresenter() {
        return presenterProvider.get();
    }

    @Override
    public void inject(VcsActivity activity) {
        // Sets no members on the activity, so this call leaves the activity unchanged.
        MembersInjectors.noOp().injectMembers(activity);
    }

    public static final class Builder {
        private VcsPresenterModule presenterModule;
        private VcsAppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are required; a missing one throws IllegalStateException naming that class.
         */
        public VcsActivityComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(VcsPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(VcsAppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVcsActivityComponent(this);
        }

        public Builder presenterModule(VcsPresenterModule presenterModule) {
            // A null argument fails here with NullPointerException, not later at build.
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder appComponent(VcsAppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
