/*
 * Immutable configuration for app linking that holds the URI mapper, core analytics, session
 * manager and intent handler. builder() returns the AppLinkingValue builder with the no-op intent
 * handler already set, so callers must supply the other three. build() delegates to autoBuild()
 * and then passes each accessor to Preconditions.checkNotNull.
 */
package no.dravanor.loyaltyapp.components.app_linking;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsCore;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.core.validation.Preconditions;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public abstract class AppLinking {
    static public Builder builder() {
        return new AppLinkingValue.Builder()
            .intentHandler(NoOpIntentHandler.instance());
    }
    public abstract UriMapper uriMapper();
    public abstract AnalyticsCore analytics();
    public abstract SessionManager sessionManager();
    public abstract IntentHandler intentHandler();

    public abstract static class Builder {
        public abstract Builder uriMapper(UriMapper uriMapper);
        public abstract Builder analytics(AnalyticsCore analytics);
        public abstract Builder sessionManager(SessionManager sessionProvider);
        public abstract Builder intentHandler(IntentHandler intentHandler);

        abstract AppLinking autoBuild();

        /**
         * autoBuild() throws IllegalStateException naming every unset property before these checks
         * run; an intentHandler left at its default passes as the no-op instance.
         */
        public AppLinking build() {
            AppLinking config = autoBuild();
            Preconditions.checkNotNull(config.uriMapper());
            Preconditions.checkNotNull(config.analytics());
            Preconditions.checkNotNull(config.intentHandler());
            Preconditions.checkNotNull(config.sessionManager());
            return config;
        }
    }
}
