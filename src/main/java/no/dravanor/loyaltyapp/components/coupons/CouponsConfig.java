/*
 * Abstract set of coupon settings and collaborators, built through the nested Builder.
 * createDefault returns a CouponsConfigValue builder with the eight flag and policy settings
 * pre-filled. Callers then add the API, date format, HTTP client, session, navigation and
 * analytics values and call build. build leaves the required-field check to buildUnchecked and
 * then requires a positive activation time.
 */
package no.dravanor.loyaltyapp.components.coupons;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

import okhttp3.OkHttpClient;

public abstract class CouponsConfig {
    public abstract boolean isFavouritesEnabled();

    public abstract boolean isUppercasingCategoryNamesEnabled();

    public abstract int getActivationTimeInSeconds();

    public abstract ActivationPolicy getActivationPolicy();

    public abstract boolean isShareCoupon();

    public abstract boolean isOneCouponDetails();

    public abstract boolean isActivatingCouponDisabled();

    public abstract boolean isShowCouponDescription();

    public abstract String getApiKey();

    public abstract String getApiBaseUrl();

    public abstract DateFormat getUiDateFormat();

    public abstract OkHttpClient getOkHttpClient();

    public abstract SessionManager getSessionProvider();

    public abstract AuthCallbackProvider getAuthenticationNavigatorFactory();

    public abstract NavigationHostFactory getMainNavigationActivityDelegateFactory();

    public abstract CouponsAnalytics getAnalytics();

    /**
     * Leaves apiKey, apiBaseUrl, uiDateFormat, okHttpClient, sessionProvider,
     * authenticationNavigatorFactory, mainNavigationActivityDelegateFactory and analytics unset,
     * so build throws and lists them unless each is set first. Calling a setter again overrides
     * any default.
     */
    public static Builder createDefault() {
        return new CouponsConfigValue.Builder()
                .setActivationTimeInSeconds(30)
                .setFavouritesEnabled(false)
                .setUppercasingCategoryNamesEnabled(false)
                .setShareCoupon(false)
                .setOneCouponDetails(false)
                .setShowCouponDescription(true)
                .setActivatingCouponDisabled(false)
                .setActivationPolicy(ActivationPolicy.WEBVIEW);
    }

    public static abstract class Builder {
        public abstract Builder setFavouritesEnabled(boolean favouritesEnabled);

        public abstract Builder setUppercasingCategoryNamesEnabled(boolean uppercasingCategoryNamesEnabled);

        public abstract Builder setActivationTimeInSeconds(int activationTimeInSeconds);

        public abstract Builder setActivationPolicy(ActivationPolicy activationPolicy);

        public abstract Builder setShareCoupon(boolean shareCoupon);

        public abstract Builder setOneCouponDetails(boolean oneCouponDetails);

        public abstract Builder setActivatingCouponDisabled(boolean activatingCouponDisabled);

        public abstract Builder setShowCouponDescription(boolean showCouponDescription);

        public abstract Builder setApiKey(String apiKey);

        public abstract Builder setApiBaseUrl(String apiBaseUrl);

        /**
         * Package-private here, so callers outside the package set the format through
         * setUiDateFormatPattern.
         */
        abstract Builder setUiDateFormat(DateFormat uiDateFormat);

        public abstract Builder setOkHttpClient(OkHttpClient okHttpClient);

        public abstract Builder setSessionProvider(SessionManager sessionProvider);

        public abstract Builder setAuthenticationNavigatorFactory(AuthCallbackProvider authenticationNavigatorFactory);

        public abstract Builder setMainNavigationActivityDelegateFactory(NavigationHostFactory factory);

        public abstract Builder setAnalytics(CouponsAnalytics analytics);

        abstract CouponsConfig buildUnchecked();

        /**
         * Missing properties make buildUnchecked throw first; only a complete config reaches this
         * range check, so an activation time of 0 or -5 throws here even with every field set.
         */
        public CouponsConfig build() throws IllegalStateException {
            CouponsConfig result = buildUnchecked();

            if (result.getActivationTimeInSeconds() <= 0) {
                throw new IllegalStateException("setActivationTimeInSeconds must be bigger than 0");
            }
            return result;
        }

        /**
         * The SimpleDateFormat takes the default locale at the moment this is called, and an
         * invalid pattern makes it throw IllegalArgumentException.
         */
        public Builder setUiDateFormatPattern(String pattern) {
            return setUiDateFormat(new SimpleDateFormat(pattern, Locale.getDefault()));
        }
    }
}
