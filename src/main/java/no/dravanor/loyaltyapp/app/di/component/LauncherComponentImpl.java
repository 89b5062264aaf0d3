/*
 * Fills a LauncherActivity's injected members from objects held by a parent AppComponent.
 * initialize wraps four AppComponent getters in uncached Factory objects and passes them to
 * LauncherActivityMembersInjector, so each time the injector calls get(), the parent is asked
 * again instead of a local copy being kept. LauncherComponentBuilder requires both an
 * ActivityHolder and an AppComponent before build(), after which inject can be called for each
 * activity.
 */
package no.dravanor.loyaltyapp.app.di.component;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.app.AppTracker;
import no.dravanor.loyaltyapp.app.LauncherActivity;
import no.dravanor.loyaltyapp.app.LauncherActivityMembersInjector;
import no.dravanor.loyaltyapp.app.di.ActivityFactory;
import no.dravanor.loyaltyapp.app.di.ActivityHolder;
import no.dravanor.loyaltyapp.components.identity.IdentityListener;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public final class LauncherComponentImpl implements LauncherComponent {
    private dagger.MembersInjector<LauncherActivity> launcherInjector;
    private javax.inject.Provider<Activity> activityProvider;
    /**
     * Yields the parent's AppTracker through getAppService.
     */
    private javax.inject.Provider<AppTracker> cacheProvider;
    /**
     * Yields the parent's Refreshable through getIdentityStore.
     */
    private javax.inject.Provider<Refreshable> identityStoreProvider;
    private javax.inject.Provider<SessionManager> sessionProvider;
    private javax.inject.Provider<IdentityListener> identityManagerProvider;

    /**
     * Private, so instances come only from LauncherComponentBuilder.build(), which has checked
     * both inputs.
     */
    private LauncherComponentImpl(LauncherComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static LauncherComponentBuilder builder() {
        return new LauncherComponentBuilder();
    }

    /**
     * Each anonymous factory copies builder.appComponent into its own field when it is
     * constructed, so later changes to the builder do not reach an existing component.
     */
    private void initialize(final LauncherComponentBuilder builder) {

        // Providers that delegate to the parent AppComponent
        this.cacheProvider = new Factory<AppTracker>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public AppTracker get() {
                // A null from the parent becomes a NullPointerException with this message when
                // get() is called, not when the component is built.
                return Preconditions.checkNotNull(component.getAppService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.identityStoreProvider = new Factory<Refreshable>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public Refreshable get() {
                return Preconditions.checkNotNull(component.getIdentityStore(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.sessionProvider = new Factory<SessionManager>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public SessionManager get() {
                return Preconditions.checkNotNull(component.getIdentitySession(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.identityManagerProvider = new Factory<IdentityListener>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public IdentityListener get() {
                return Preconditions.checkNotNull(component.getIdentityManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Assigned after the four delegating providers because it captures them here; if any were
        // still null, the injector would receive null.
        this.launcherInjector =
                LauncherActivityMembersInjector.create(
                        cacheProvider,
                        identityStoreProvider,
                        sessionProvider,
                        identityManagerProvider);

        this.activityProvider =
                DoubleCheck.provider(ActivityFactory.create(builder.activityHolder));
    }

    @Override
    public void inject(LauncherActivity activity) {
        // Can be called for more than one LauncherActivity; each call goes through the delegating
        // factories again.
        launcherInjector.injectMembers(activity);
    }

    public static final class LauncherComponentBuilder {
        private ActivityHolder activityHolder;

        private AppComponent appComponent;

        private LauncherComponentBuilder() {}

        /**
         * Unlike AppComponentBuilder, nothing is defaulted: both inputs are required, and a
         * missing ActivityHolder is reported before a missing AppComponent.
         */
        public LauncherComponent build() {
            if (activityHolder == null) {
                throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LauncherComponentImpl(this);
        }

        /**
         * Null is rejected at once with NullPointerException; a second call replaces the earlier
         * component.
         */
        public LauncherComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public LauncherComponentBuilder setActivityHolder(ActivityHolder activityHolder) {
            this.activityHolder = Preconditions.checkNotNull(activityHolder);
            return this;
        }
    }
}
