/*
 * Holds four WebConfig values and gives them value semantics: equals and hashCode work from field
 * contents, and toString prints them. Instances come only from the nested Builder. Its build()
 * rejects a missing navigation factory or analytics before calling the private constructor, while
 * handler and locale may stay null.
 */
package no.dravanor.loyaltyapp.components.config;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.core.WebPageAnalytics;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;

// Immutable value implementation of WebConfig.
final class AutoValueConfig extends WebConfig {
    /**
     * May be null; equals and hashCode treat null as a value of its own.
     */
    private final UriMapper handler;
    private final NavigationHostFactory navigationFactory;
    private final WebPageAnalytics analytics;
    private final Locale locale;

    /**
     * Private, so Builder.build() is the only way to create one, and its non-null checks always
     * run first.
     */
    private AutoValueConfig(UriMapper handler, NavigationHostFactory navigationFactory,
            WebPageAnalytics analytics, Locale locale) {
        this.handler = handler;
        this.navigationFactory = navigationFactory;
        this.analytics = analytics;
        this.locale = locale;
    }

    @Override public UriMapper getHandler() {
        return handler;
    }

    @Override public NavigationHostFactory getNavigationFactory() {
        return navigationFactory;
    }

    @Override public WebPageAnalytics getAnalytics() {
        return analytics;
    }

    @Override public Locale getLocale() {
        return locale;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any WebConfig through its getters, not only AutoValueConfig. handler and
        // locale get null checks because they are optional; the other two are guaranteed non-null
        // by build().
        if (o instanceof WebConfig) {
            WebConfig that = (WebConfig) o;
            return (handler == null ? that.getHandler() == null : handler.equals(that.getHandler()))
                    && navigationFactory.equals(that.getNavigationFactory())
                    && analytics.equals(that.getAnalytics())
                    && (locale == null ? that.getLocale() == null : locale.equals(that.getLocale()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals compares them: multiply by 1000003, then XOR the
        // next field's hash, using 0 for a null handler or locale.
        int h = 1;
        h *= 1000003;
        h ^= (handler == null) ? 0 : handler.hashCode();
        h *= 1000003;
        h ^= navigationFactory.hashCode();
        h *= 1000003;
        h ^= analytics.hashCode();
        h *= 1000003;
        h ^= (locale == null) ? 0 : locale.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The navigation factory is printed under the key mainNavigationActivityDelegateFactory,
        // the same name build() uses in its error message.
        return "Config{handler=" + handler + ", mainNavigationActivityDelegateFactory=" + navigationFactory
                + ", analytics=" + analytics + ", locale=" + locale + "}";
    }

    /**
     * Setters overwrite earlier values and return the builder for chaining. build() can run
     * repeatedly, and each call makes a new config from the current values.
     */
    static final class Builder extends WebConfig.Builder {
        private UriMapper handler;
        private NavigationHostFactory navigationFactory;
        private WebPageAnalytics analytics;
        private Locale locale;

        @Override public WebConfig.Builder setLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        @Override public WebConfig.Builder setAnalytics(WebPageAnalytics analytics) {
            this.analytics = analytics;
            return this;
        }

        @Override public WebConfig.Builder setHandler(UriMapper handler) {
            this.handler = handler;
            return this;
        }

        @Override public WebConfig.Builder setNavigationFactory(NavigationHostFactory factory) {
            this.navigationFactory = factory;
            return this;
        }

        @Override public WebConfig build() {
            // Collects every missing name before failing. With neither required value set, the
            // message reads "Missing required properties: mainNavigationActivityDelegateFactory
            // analytics".
            String missing = "";
            if (navigationFactory == null) {
                missing += " mainNavigationActivityDelegateFactory";
            }
            if (analytics == null) {
                missing += " analytics";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValueConfig(handler, navigationFactory, analytics, locale);
        }
    }
}
