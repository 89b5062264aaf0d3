/*
 * Builds the app-linking dependency graph in two levels. The Builder takes an AppModule, whose
 * AppLinking is wrapped once in a caching provider shared by everything below. Each plus call
 * creates an activity-level injector from an AppLinkingModule. That injector wraps the URI mapper,
 * analytics, intent handler and session manager factories in their own caching providers, all
 * reading the shared AppLinking provider, and passes them to the activity's members injector.
 * setModule must be called before build, which otherwise throws IllegalStateException.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.component;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsCore;
import no.dravanor.loyaltyapp.components.app_linking.AppLinking;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingActivity;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.app_linking.di.module.AnalyticsFactory;
import no.dravanor.loyaltyapp.components.app_linking.di.module.AppComponentFactory;
import no.dravanor.loyaltyapp.components.app_linking.di.module.AppLinkingModule;
import no.dravanor.loyaltyapp.components.app_linking.di.module.AppModule;
import no.dravanor.loyaltyapp.components.app_linking.di.module.IdentityServiceFactory;
import no.dravanor.loyaltyapp.components.app_linking.di.module.UriMapperFactory;
import no.dravanor.loyaltyapp.components.app_linking.di.module.UriMatcherFactory;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public final class DaggerAppLinkingComponent implements AppLinkingSubcomponent {
    /**
     * Caching provider: the first get calls AppModule.getAppComponent, and every later get returns
     * that same AppLinking, both to this component and to each injector it creates.
     */
    private javax.inject.Provider<AppLinking> appProvider;

    private DaggerAppLinkingComponent(Builder builder) {
        // The assert runs only when assertions are enabled; build already guarantees a non-null
        // builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appProvider = dagger.internal.DoubleCheck.provider(AppComponentFactory.create(builder.module));
    }

    @Override
    public ActivityInjector plus(AppLinkingModule module) {
        return new ActivitySubcomponentImpl(module);
    }

    public static final class Builder {
        private AppModule module;

        private Builder() {
        }

        public AppLinkingSubcomponent build() {
            // A missing AppModule fails here at build time rather than later, when the graph is
            // first used.
            if (module == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppLinkingComponent(this);
        }

        public Builder setModule(AppModule module) {
            // Rejects null with a NullPointerException; calling it again replaces the earlier
            // module.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }
    }

    private final class ActivitySubcomponentImpl implements ActivityInjector {
        private final AppLinkingModule module;
        private javax.inject.Provider<UriMapper> uriMapperProvider;
        private javax.inject.Provider<AnalyticsCore> analyticsProvider;
        private javax.inject.Provider<IntentHandler> intentHandlerProvider;
        private javax.inject.Provider<SessionManager> sessionManagerProvider;
        private dagger.MembersInjector<AppLinkingActivity> activityMembersInjector;

        private ActivitySubcomponentImpl(AppLinkingModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            initialize();
        }

        /**
         * Each DoubleCheck wrapper caches its factory's first result, so one injector hands out
         * the same instance on every request, while the bare factories call the module on every
         * get.
         */
        private void initialize() {
            uriMapperProvider =
                    dagger.internal.DoubleCheck.provider(UriMapperFactory.create(module, appProvider));
            analyticsProvider =
                    dagger.internal.DoubleCheck.provider(AnalyticsFactory.create(module, appProvider));
            // The intent handler comes from UriMatcherFactory, which calls the module's
            // provideUriMatcher and so returns app.intentHandler().
            intentHandlerProvider =
                    dagger.internal.DoubleCheck.provider(UriMatcherFactory.create(module, appProvider));
            sessionManagerProvider =
                    dagger.internal.DoubleCheck.provider(IdentityServiceFactory.create(module, appProvider));
            // No value is built here; each DoubleCheck provider calls its factory only on its
            // first get.
            this.activityMembersInjector = AppLinkingActivity_MembersInjector.create(uriMapperProvider, analyticsProvider, intentHandlerProvider, sessionManagerProvider);
        }

        @Override
        public void inject(AppLinkingActivity activity) {
            activityMembersInjector.injectMembers(activity);
        }
    }
}
