/*
 * An abstract value type for the app's web setup: a URI handler, a navigation host factory, an
 * analytics sink and an optional locale. Callers take a builder from builder(), set the values and
 * call build(). AutoValueConfig supplies the concrete getters and builder.
 */
package no.dravanor.loyaltyapp.components.config;

import android.support.annotation.Nullable;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.core.WebPageAnalytics;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;

/**
 * Read-only application settings. Instances are obtained only through builder().
 */
public abstract class WebConfig {
    /**
     * May be null, so callers check it before mapping a URI.
     */
    @Nullable public abstract UriMapper getHandler();

    /**
     * Never null for instances from builder(), because build() rejects a missing value.
     */
    public abstract NavigationHostFactory getNavigationFactory();

    public abstract WebPageAnalytics getAnalytics();

    @Nullable public abstract Locale getLocale();

    /**
     * Each setter returns the builder so that calls can chain; nothing is readable until build()
     * returns a WebConfig.
     */
    public static abstract class Builder {
        public abstract Builder setLocale(Locale locale);

        public abstract Builder setAnalytics(WebPageAnalytics analytics);

        public abstract Builder setHandler(UriMapper handler);

        public abstract Builder setNavigationFactory(NavigationHostFactory factory);

        public abstract WebConfig build();
    }

    /**
     * The only factory shown. It returns the AutoValueConfig builder, so every built config uses
     * AutoValueConfig's equals and hashCode.
     */
    public static WebConfig.Builder builder() {
        return new AutoValueConfig.Builder();
    }
}
