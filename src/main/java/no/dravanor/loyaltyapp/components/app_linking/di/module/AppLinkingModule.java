/*
 * Each provide method forwards to the matching accessor on the AppLinking it receives, so the
 * values come from the application-level AppLinking rather than being created here. The factories
 * in this package call these methods and reject any null reply.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.module;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsCore;
import no.dravanor.loyaltyapp.components.app_linking.AppLinking;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

/**
 * Provides libraries and app instances for {@link no.dravanor.loyaltyapp.components.app_linking.AppLinkingActivity}
 */
public class AppLinkingModule {
    private final android.support.v7.app.AppCompatActivity activity;

    public AppLinkingModule(android.support.v7.app.AppCompatActivity activity) {
        this.activity = activity;
    }

    public UriMapper provideUriMapper(AppLinking app) {
        return app.uriMapper();
    }

    /**
     * Called by IdentityServiceFactory; the SessionManager is whatever app.sessionManager()
     * returns.
     */
    public SessionManager provideIdentityService(AppLinking app) {
        return app.sessionManager();
    }

    public AnalyticsCore provideAnalytics(AppLinking app) {
        return app.analytics();
    }

    /**
     * Returns the IntentHandler from app.intentHandler(); UriMatcherFactory calls this to feed the
     * component's intent-handler provider.
     */
    public IntentHandler provideUriMatcher(AppLinking app) {
        return app.intentHandler();
    }
}
