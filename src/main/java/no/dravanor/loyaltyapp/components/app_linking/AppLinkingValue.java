/*
 * Concrete value class behind AppLinking, with four final references set once by its nested
 * Builder. The Builder collects properties through chained setters, and autoBuild() creates the
 * value only when none is null. Accessors therefore never return null, and equals and hashCode
 * dereference each field without checks.
 */
package no.dravanor.loyaltyapp.components.app_linking;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsCore;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

final class AppLinkingValue extends AppLinking {
    private final UriMapper uriMapper;
    private final AnalyticsCore analytics;
    private final SessionManager sessionManager;
    private final IntentHandler intentHandler;

    /**
     * Private, so instances come only from Builder.autoBuild().
     */
    private AppLinkingValue(UriMapper uriMapper, AnalyticsCore analytics,
                            SessionManager sessionManager, IntentHandler intentHandler) {
        this.uriMapper = uriMapper;
        this.analytics = analytics;
        this.sessionManager = sessionManager;
        this.intentHandler = intentHandler;
    }

    @Override
    public UriMapper uriMapper() { return uriMapper; }

    @Override
    public AnalyticsCore analytics() { return analytics; }

    @Override
    public SessionManager sessionManager() { return sessionManager; }

    @Override
    public IntentHandler intentHandler() { return intentHandler; }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Accepts any AppLinking and compares through its accessors, so equality can hold against
        // another implementation with equal parts.
        if (o instanceof AppLinking) {
            AppLinking that = (AppLinking) o;
            return this.uriMapper.equals(that.uriMapper())
                && this.analytics.equals(that.analytics())
                && this.sessionManager.equals(that.sessionManager())
                && this.intentHandler.equals(that.intentHandler());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the four hashes in field order, multiplying by 1000003 before each XOR, over the
        // same fields equals uses. For example, with a uriMapper hash of 5 the first steps give
        // 1000003, then 1000003 ^ 5 = 1000006; int overflow wraps silently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= uriMapper.hashCode();
        h$ *= 1000003;
        h$ ^= analytics.hashCode();
        h$ *= 1000003;
        h$ ^= sessionManager.hashCode();
        h$ *= 1000003;
        h$ ^= intentHandler.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Labels are handler, sessionProvider and applicationOpenListener rather than field names,
        // matching the names in autoBuild's error message.
        return "Config{"
            + "handler=" + uriMapper + ", "
            + "analytics=" + analytics + ", "
            + "sessionProvider=" + sessionManager + ", "
            + "applicationOpenListener=" + intentHandler
            + "}";
    }

    static final class Builder extends AppLinking.Builder {
        /**
         * All four start null; AppLinking.builder() presets intentHandler to the no-op handler.
         */
        private UriMapper uriMapper;
        private AnalyticsCore analytics;
        private SessionManager sessionManager;
        private IntentHandler intentHandler;

        Builder() {
        }

        @Override
        public AppLinking.Builder uriMapper(UriMapper uriMapper) {
            this.uriMapper = uriMapper;
            return this;
        }

        @Override
        public AppLinking.Builder analytics(AnalyticsCore analytics) {
            this.analytics = analytics;
            return this;
        }

        @Override
        public AppLinking.Builder sessionManager(SessionManager sessionManager) {
            this.sessionManager = sessionManager;
            return this;
        }

        @Override
        public AppLinking.Builder intentHandler(IntentHandler intentHandler) {
            this.intentHandler = intentHandler;
            return this;
        }

        @Override
        public AppLinking autoBuild() {
            // Appends each unset property's label with a leading space; with analytics and
            // intentHandler unset the message is "Missing required properties: analytics
            // applicationOpenListener".
            String missing = "";
            if (uriMapper == null) {
                missing += " handler";
            }
            if (analytics == null) {
                missing += " analytics";
            }
            if (sessionManager == null) {
                missing += " sessionProvider";
            }
            if (intentHandler == null) {
                missing += " applicationOpenListener";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AppLinkingValue(
                uriMapper, analytics, sessionManager, intentHandler);
        }
    }
}
