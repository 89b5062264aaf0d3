/*
 * Creates the Refreshable that AppModule.providePostLogoutOperation builds from an Android
 * Context, the AppIdentity, the SessionManager and the analytics tracker. Its output type matches
 * the postLogoutOperation inputs of ConfigFactory and IdentityComponentFactory.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.app.AppIdentity;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

/**
 * Supplies the post-logout operation.
 */
public final class IdentityCoreFactory implements Factory<Refreshable> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AppIdentity> appIdentityProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    /**
     * Analytics here is the AnalyticsTracker interface, not the DmpTracker that the articles and
     * coupons configs take.
     */
    private final Provider<AnalyticsTracker> analyticsProvider;

    public IdentityCoreFactory(AppModule module, Provider<Context> contextProvider, Provider<AppIdentity> appIdentityProvider, Provider<SessionManager> sessionManagerProvider, Provider<AnalyticsTracker> analyticsProvider) {
        // The asserts reject nulls only when assertions are enabled. Otherwise the null is stored
        // and throws once get() calls it.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert appIdentityProvider != null;
        this.appIdentityProvider = appIdentityProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static Factory<Refreshable> create(AppModule module, Provider<Context> contextProvider, Provider<AppIdentity> appIdentityProvider, Provider<SessionManager> sessionManagerProvider, Provider<AnalyticsTracker> analyticsProvider) {
        return new IdentityCoreFactory(module, contextProvider, appIdentityProvider, sessionManagerProvider, analyticsProvider);
    }

    @Override
    public Refreshable get() {
        // All four providers are resolved on every call, in parameter order, before
        // providePostLogoutOperation runs. A null result throws a NullPointerException with this
        // message rather than handing out a null post-logout operation.
        return Preconditions.checkNotNull(this.module.providePostLogoutOperation(this.contextProvider.get(), this.appIdentityProvider.get(), this.sessionManagerProvider.get(), this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
