/*
 * Wires the web activities and their drawer navigation for the single activity held by the
 * builder's ActivityHolder. initialize uses two kinds of provider: uncached anonymous Factory
 * wrappers that forward each get() to the parent AppComponent, and DoubleCheck providers built
 * from the ActivityHolder and NavigationModule that keep one instance for the life of this
 * component. The navigation chain runs from the activity and identity inputs to an AuthCallback,
 * then to a selection listener, a filter and an item provider, into a DrawerNavigator, and ends at
 * the NavigationHost that getNavigationHost returns.
 */
package no.dravanor.loyaltyapp.app.di.component;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.app.AppIdentity;
import no.dravanor.loyaltyapp.app.AppTracker;
import no.dravanor.loyaltyapp.app.HomeWebActivity;
import no.dravanor.loyaltyapp.app.HomeWebActivityMembersInjector;
import no.dravanor.loyaltyapp.app.WebActivity;
import no.dravanor.loyaltyapp.app.WebActivityMembersInjector;
import no.dravanor.loyaltyapp.app.di.ActivityFactory;
import no.dravanor.loyaltyapp.app.di.ActivityHolder;
import no.dravanor.loyaltyapp.app.di.AppCompatProviderFactory;
import no.dravanor.loyaltyapp.app.di.AuthNavigationFactory;
import no.dravanor.loyaltyapp.app.di.NavigationActivityFactory;
import no.dravanor.loyaltyapp.app.di.NavigationFactory;
import no.dravanor.loyaltyapp.app.di.NavigationItemFactory;
import no.dravanor.loyaltyapp.app.di.NavigationModule;
import no.dravanor.loyaltyapp.app.di.NavigationRouterFactory;
import no.dravanor.loyaltyapp.app.di.NavigatorFactory;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerNavigator;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public final class WebComponentImpl implements WebComponent {
    private javax.inject.Provider<AppTracker> appTrackerProvider;

    private dagger.MembersInjector<HomeWebActivity> homeWebActivityInjector;

    private dagger.MembersInjector<WebActivity> webActivityInjector;

    /**
     * Taken from the same ActivityHolder as activityProvider but typed as AppCompatActivity; only
     * the NavigationHost uses it.
     */
    private javax.inject.Provider<android.support.v7.app.AppCompatActivity> appCompatProvider;

    private javax.inject.Provider<AppIdentity> appIdentityProvider;

    /**
     * The drawer's ActionProvider, built from the parent's AppIdentity.
     */
    private javax.inject.Provider<DrawerNavigator.ActionProvider> navigationItemProvider;

    private javax.inject.Provider<Activity> activityProvider;

    private javax.inject.Provider<SessionManager> getIdentitySessionProvider;

    private javax.inject.Provider<AuthCallbackProvider> identityRepositoryProvider;

    /**
     * Built from the activity and the parent's AuthCallbackProvider; the selection listener
     * depends on it.
     */
    private javax.inject.Provider<AuthCallback> authCallbackProvider;

    private javax.inject.Provider<DrawerNavigator.ActionSelectionListener> actionSelectionListenerProvider;

    private javax.inject.Provider<DrawerNavigator.ActionFilter> actionFilterProvider;

    /**
     * Combines the item provider, the selection listener and the filter.
     */
    private javax.inject.Provider<DrawerNavigator> drawableNavigatorProvider;

    private javax.inject.Provider<NavigationHost> navigationHostProvider;

    private WebComponentImpl(WebComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static WebComponentBuilder builder() {
        return new WebComponentBuilder();
    }

    private void initialize(final WebComponentBuilder builder) {

        // Providers built from anonymous factories delegate to the parent AppComponent
        this.appTrackerProvider =
                new Factory<AppTracker>() {
                    private final AppComponent component = builder.appComponent;

                    @Override
                    public AppTracker get() {
                        return Preconditions.checkNotNull(component.getAppService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Cached, so every get() returns the first AppCompatActivity the factory produced for this
        // component.
        this.appCompatProvider =
                DoubleCheck.provider(
                        AppCompatProviderFactory.create(
                                builder.activityHolder));

        // Uncached: each get() calls getNavigator on the parent, but navigationItemProvider below
        // caches the ActionProvider it builds from the first result.
        this.appIdentityProvider =
                new Factory<AppIdentity>() {
                    private final AppComponent component = builder.appComponent;

                    @Override
                    public AppIdentity get() {
                        return Preconditions.checkNotNull(component.getNavigator(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.navigationItemProvider =
                DoubleCheck.provider(
                        NavigationItemFactory.create(
                                builder.navigationModule, appIdentityProvider));

        // A second cached provider over the same holder; the auth callback, the selection listener
        // and the filter all read it.
        this.activityProvider =
                DoubleCheck.provider(ActivityFactory.create(builder.activityHolder));

        this.getIdentitySessionProvider =
                new Factory<SessionManager>() {
                    private final AppComponent component = builder.appComponent;

                    @Override
                    public SessionManager get() {
                        return Preconditions.checkNotNull(component.getIdentitySession(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Forwards to getIdentityRepository; when the parent is AppComponentImpl, that is the
        // IdentityServiceFactory AuthCallbackProvider, not the fallback one.
        this.identityRepositoryProvider =
                new Factory<AuthCallbackProvider>() {
                    private final AppComponent component = builder.appComponent;

                    @Override
                    public AuthCallbackProvider get() {
                        return Preconditions.checkNotNull(component.getIdentityRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // activityProvider and identityRepositoryProvider must already be assigned, and this
        // provider in turn must exist before the selection listener below.
        this.authCallbackProvider =
                DoubleCheck.provider(
                        AuthNavigationFactory.create(
                                builder.navigationModule,
                                activityProvider,
                                identityRepositoryProvider));

        // Gets the session manager as well as the auth callback, so both must be assigned above.
        this.actionSelectionListenerProvider =
                DoubleCheck.provider(
                        NavigationFactory.create(
                                builder.navigationModule,
                                activityProvider,
                                getIdentitySessionProvider,
                                authCallbackProvider));

        this.actionFilterProvider =
                DoubleCheck.provider(
                        NavigationActivityFactory.create(
                                builder.navigationModule, activityProvider));

        // All three drawer inputs must exist first; they are passed as items, selection listener,
        // filter.
        this.drawableNavigatorProvider =
                DoubleCheck.provider(
                        NavigationRouterFactory.create(
                                builder.navigationModule,
                                navigationItemProvider,
                                actionSelectionListenerProvider,
                                actionFilterProvider));

        // Last in the chain: needs the AppCompatActivity and the DrawerNavigator, so both must be
        // assigned above.
        this.navigationHostProvider =
                DoubleCheck.provider(
                        NavigatorFactory.create(
                                builder.navigationModule,
                                appCompatProvider,
                                drawableNavigatorProvider));

        // Both activities receive only the AppTracker; navigation objects are reached through
        // getNavigationHost().
        this.homeWebActivityInjector =
                HomeWebActivityMembersInjector.create(
                        appTrackerProvider);

        this.webActivityInjector =
                WebActivityMembersInjector.create(
                        appTrackerProvider);
    }

    @Override
    public void injectHomeWeb(HomeWebActivity activity) {
        // May be called for each HomeWebActivity; the tracker is fetched from the parent on every
        // call to the forwarding factory.
        homeWebActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectWeb(WebActivity activity) {
        webActivityInjector.injectMembers(activity);
    }

    @Override
    public NavigationHost getNavigationHost() {
        // The first call creates the NavigationHost through NavigatorFactory; DoubleCheck then
        // returns that same instance on every later call on this component.
        return navigationHostProvider.get();
    }

    public static final class WebComponentBuilder {
        private ActivityHolder activityHolder;

        private NavigationModule navigationModule;

        private AppComponent appComponent;

        private WebComponentBuilder() {}

        /**
         * Null is rejected at once with NullPointerException; a second call replaces the earlier
         * component.
         */
        public WebComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * NavigationModule has no setter, so it is always the default one. If both the holder and
         * the component are missing, the holder error is the one thrown.
         */
        public WebComponent build() {
            if (activityHolder == null) {
                throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
            }
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WebComponentImpl(this);
        }

        /**
         * Null is rejected at once; the same holder backs both the Activity and the
         * AppCompatActivity providers.
         */
        public WebComponentBuilder setActivityHolder(ActivityHolder activityHolder) {
            this.activityHolder = Preconditions.checkNotNull(activityHolder);
            return this;
        }
    }
}
