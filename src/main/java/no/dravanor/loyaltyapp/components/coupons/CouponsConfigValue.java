/*
 * Concrete value behind CouponsConfig. A private constructor fills sixteen final fields once, and
 * the class adds getters, field-by-field equality, a matching hash and a readable string form. Its
 * nested Builder keeps each property in a nullable slot. buildUnchecked refuses to construct the
 * value until every slot is set and names the ones still missing. Thanks to that check, every
 * reference field is non-null by the time equals, hashCode or toString dereference it.
 */
package no.dravanor.loyaltyapp.components.coupons;

import java.text.DateFormat;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

import okhttp3.OkHttpClient;

final class CouponsConfigValue extends CouponsConfig {
    /**
     * Each field mirrors one Builder slot and one getter. A new property has to be added to the
     * constructor, equals, hashCode, toString and buildUnchecked together so they stay in step.
     */
    private final boolean favouritesEnabled;
    private final boolean uppercasingCategoryNamesEnabled;
    private final int activationTimeInSeconds;
    private final ActivationPolicy activationPolicy;
    private final boolean shareCoupon;
    private final boolean oneCouponDetails;
    private final boolean activatingCouponDisabled;
    private final boolean showCouponDescription;
    private final String apiKey;
    private final String apiBaseUrl;
    private final DateFormat uiDateFormat;
    private final OkHttpClient okHttpClient;
    private final SessionManager sessionProvider;
    private final AuthCallbackProvider authenticationNavigatorFactory;
    private final NavigationHostFactory mainNavigationActivityDelegateFactory;
    private final CouponsAnalytics analytics;

    /**
     * Private, so instances come only from Builder.buildUnchecked. The constructor checks nothing
     * and takes primitives, which the Builder's boxed values are unboxed into after its null
     * checks.
     */
    private CouponsConfigValue(
            boolean favouritesEnabled,
            boolean uppercasingCategoryNamesEnabled,
            int activationTimeInSeconds,
            ActivationPolicy activationPolicy,
            boolean shareCoupon,
            boolean oneCouponDetails,
            boolean activatingCouponDisabled,
            boolean showCouponDescription,
            String apiKey,
            String apiBaseUrl,
            DateFormat uiDateFormat,
            OkHttpClient okHttpClient,
            SessionManager sessionProvider,
            AuthCallbackProvider authenticationNavigatorFactory,
            NavigationHostFactory mainNavigationActivityDelegateFactory,
            CouponsAnalytics analytics
    ) {
        this.favouritesEnabled = favouritesEnabled;
        this.uppercasingCategoryNamesEnabled = uppercasingCategoryNamesEnabled;
        this.activationTimeInSeconds = activationTimeInSeconds;
        this.activationPolicy = activationPolicy;
        this.shareCoupon = shareCoupon;
        this.oneCouponDetails = oneCouponDetails;
        this.activatingCouponDisabled = activatingCouponDisabled;
        this.showCouponDescription = showCouponDescription;
        this.apiKey = apiKey;
        this.apiBaseUrl = apiBaseUrl;
        this.uiDateFormat = uiDateFormat;
        this.okHttpClient = okHttpClient;
        this.sessionProvider = sessionProvider;
        this.authenticationNavigatorFactory = authenticationNavigatorFactory;
        this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
        this.analytics = analytics;
    }

    @Override
    public boolean isFavouritesEnabled() {
        return favouritesEnabled;
    }

    @Override
    public boolean isUppercasingCategoryNamesEnabled() {
        return uppercasingCategoryNamesEnabled;
    }

    /**
     * Above zero in any value that passed CouponsConfig.Builder.build, though buildUnchecked alone
     * accepts any int.
     */
    @Override
    public int getActivationTimeInSeconds() {
        return activationTimeInSeconds;
    }

    /**
     * Never null here, since buildUnchecked rejects a missing policy; equals and hashCode call
     * methods on it directly.
     */
    @Override
    public ActivationPolicy getActivationPolicy() {
        return activationPolicy;
    }

    @Override
    public boolean isShareCoupon() {
        return shareCoupon;
    }

    /**
     * Equal to any CouponsConfig, not only this class, whose getters return matching values:
     * primitives by ==, the policy and reference fields by their own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CouponsConfig) {
            CouponsConfig that = (CouponsConfig) o;
            // The && chain stops at the first difference, so a flag mismatch returns false before
            // any reference equals runs. A null from a getter such as that.getApiKey() just makes
            // that comparison false.
            return (this.favouritesEnabled == that.isFavouritesEnabled())
                    && (this.uppercasingCategoryNamesEnabled == that.isUppercasingCategoryNamesEnabled())
                    && (this.activationTimeInSeconds == that.getActivationTimeInSeconds())
                    && (this.activationPolicy.equals(that.getActivationPolicy()))
                    && (this.shareCoupon == that.isShareCoupon())
                    && (this.oneCouponDetails == that.isOneCouponDetails())
                    && (this.activatingCouponDisabled == that.isActivatingCouponDisabled())
                    && (this.showCouponDescription == that.isShowCouponDescription())
                    && (this.apiKey.equals(that.getApiKey()))
                    && (this.apiBaseUrl.equals(that.getApiBaseUrl()))
                    && (this.uiDateFormat.equals(that.getUiDateFormat()))
                    && (this.okHttpClient.equals(that.getOkHttpClient()))
                    && (this.sessionProvider.equals(that.getSessionProvider()))
                    && (this.authenticationNavigatorFactory.equals(that.getAuthenticationNavigatorFactory()))
                    && (this.mainNavigationActivityDelegateFactory.equals(that.getMainNavigationActivityDelegateFactory()))
                    && (this.analytics.equals(that.getAnalytics()));
        }
        // Reached for null and for any object that is not a CouponsConfig.
        return false;
    }

    @Override
    public boolean isOneCouponDetails() {
        return oneCouponDetails;
    }

    @Override
    public boolean isActivatingCouponDisabled() {
        return this.activatingCouponDisabled;
    }

    @Override
    public boolean isShowCouponDescription() {
        return showCouponDescription;
    }

    /**
     * Folds the same sixteen fields as equals, in the same order, so equal configs hash alike.
     * Each step multiplies the running value by 1000003 and XORs in the field's hash. From h = 1
     * with favouritesEnabled false: 1 * 1000003 = 1000003, then 1000003 ^ 1237 = 1001110. Later
     * multiplications overflow and wrap, as Java int arithmetic does.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // 1231 and 1237 are what Boolean.hashCode returns for true and false.
        h ^= favouritesEnabled ? 1231 : 1237;
        h *= 1000003;
        h ^= uppercasingCategoryNamesEnabled ? 1231 : 1237;
        h *= 1000003;
        // An int is its own hash, so an activation time of 30 contributes 30 directly.
        h ^= activationTimeInSeconds;
        h *= 1000003;
        // Enum hashCode is identity-based, so this part, and the whole hash, can differ between
        // runs for the same policy.
        h ^= activationPolicy.hashCode();
        h *= 1000003;
        h ^= shareCoupon ? 1231 : 1237;
        h *= 1000003;
        h ^= oneCouponDetails ? 1231 : 1237;
        h *= 1000003;
        h ^= activatingCouponDisabled ? 1231 : 1237;
        h *= 1000003;
        h ^= showCouponDescription ? 1231 : 1237;
        h *= 1000003;
        // This and every later field is dereferenced without a null check; buildUnchecked
        // guarantees each one is set.
        h ^= apiKey.hashCode();
        h *= 1000003;
        h ^= apiBaseUrl.hashCode();
        h *= 1000003;
        h ^= uiDateFormat.hashCode();
        h *= 1000003;
        h ^= okHttpClient.hashCode();
        h *= 1000003;
        h ^= sessionProvider.hashCode();
        h *= 1000003;
        h ^= authenticationNavigatorFactory.hashCode();
        h *= 1000003;
        h ^= mainNavigationActivityDelegateFactory.hashCode();
        h *= 1000003;
        h ^= analytics.hashCode();
        return h;
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Override
    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    @Override
    public DateFormat getUiDateFormat() {
        return uiDateFormat;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    @Override
    public SessionManager getSessionProvider() {
        return sessionProvider;
    }

    @Override
    public AuthCallbackProvider getAuthenticationNavigatorFactory() {
        return authenticationNavigatorFactory;
    }

    @Override
    public NavigationHostFactory getMainNavigationActivityDelegateFactory() {
        return mainNavigationActivityDelegateFactory;
    }

    @Override
    public CouponsAnalytics getAnalytics() {
        return analytics;
    }

    /**
     * Lists every field as name=value inside Config{...}, separated by commas; reference fields
     * print through their own toString.
     */
    @Override
    public String toString() {
        return "Config{"
                + "favouritesEnabled=" + favouritesEnabled + ", "
                + "uppercasingCategoryNamesEnabled=" + uppercasingCategoryNamesEnabled + ", "
                + "activationTimeInSeconds=" + activationTimeInSeconds + ", "
                + "activationPolicy=" + activationPolicy + ", "
                + "shareCoupon=" + shareCoupon + ", "
                + "oneCouponDetails=" + oneCouponDetails + ", "
                + "activatingCouponDisabled=" + activatingCouponDisabled + ", "
                + "showCouponDescription=" + showCouponDescription + ", "
                + "apiKey=" + apiKey + ", "
                + "apiBaseUrl=" + apiBaseUrl + ", "
                + "uiDateFormat=" + uiDateFormat + ", "
                + "okHttpClient=" + okHttpClient + ", "
                + "sessionProvider=" + sessionProvider + ", "
                + "authenticationNavigatorFactory=" + authenticationNavigatorFactory + ", "
                + "mainNavigationActivityDelegateFactory=" + mainNavigationActivityDelegateFactory + ", "
                + "analytics=" + analytics
                + "}";
    }

    /**
     * Concrete builder returned by CouponsConfig.createDefault. Setters overwrite freely and
     * return the same builder for chaining, and nothing is validated until buildUnchecked.
     */
    static final class Builder extends CouponsConfig.Builder {
        /**
         * Boxed types let null mean never set, so a false flag or a zero time counts as set and
         * only a setter never called is reported as missing.
         */
        private Boolean favouritesEnabled;
        private Boolean uppercasingCategoryNamesEnabled;
        private Integer activationTimeInSeconds;
        private ActivationPolicy activationPolicy;
        private Boolean shareCoupon;
        private Boolean oneCouponDetails;
        private Boolean activatingCouponDisabled;
        private Boolean showCouponDescription;
        private String apiKey;
        private String apiBaseUrl;
        private DateFormat uiDateFormat;
        private OkHttpClient okHttpClient;
        private SessionManager sessionProvider;
        private AuthCallbackProvider authenticationNavigatorFactory;
        private NavigationHostFactory mainNavigationActivityDelegateFactory;
        private CouponsAnalytics analytics;

        @Override
        public CouponsConfig.Builder setFavouritesEnabled(boolean favouritesEnabled) {
            this.favouritesEnabled = favouritesEnabled;
            return this;
        }

        @Override
        public CouponsConfig.Builder setUppercasingCategoryNamesEnabled(boolean uppercasingCategoryNamesEnabled) {
            this.uppercasingCategoryNamesEnabled = uppercasingCategoryNamesEnabled;
            return this;
        }

        @Override
        public CouponsConfig.Builder setActivationTimeInSeconds(int activationTimeInSeconds) {
            this.activationTimeInSeconds = activationTimeInSeconds;
            return this;
        }

        @Override
        public CouponsConfig.Builder setActivationPolicy(ActivationPolicy activationPolicy) {
            this.activationPolicy = activationPolicy;
            return this;
        }

        @Override
        public CouponsConfig.Builder setShareCoupon(boolean shareCoupon) {
            this.shareCoupon = shareCoupon;
            return this;
        }

        @Override
        public CouponsConfig.Builder setOneCouponDetails(boolean oneCouponDetails) {
            this.oneCouponDetails = oneCouponDetails;
            return this;
        }

        @Override
        public CouponsConfig.Builder setActivatingCouponDisabled(boolean activatingCouponDisabled) {
            this.activatingCouponDisabled = activatingCouponDisabled;
            return this;
        }

        @Override
        public CouponsConfig.Builder setShowCouponDescription(boolean showCouponDescription) {
            this.showCouponDescription = showCouponDescription;
            return this;
        }

        @Override
        public CouponsConfig.Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        @Override
        public CouponsConfig.Builder setApiBaseUrl(String apiBaseUrl) {
            this.apiBaseUrl = apiBaseUrl;
            return this;
        }

        /**
         * Public here, though package-private in CouponsConfig.Builder; callers outside the
         * package hold the base type and still cannot reach it.
         */
        @Override
        public CouponsConfig.Builder setUiDateFormat(DateFormat uiDateFormat) {
            this.uiDateFormat = uiDateFormat;
            return this;
        }

        @Override
        public CouponsConfig.Builder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        @Override
        public CouponsConfig.Builder setSessionProvider(SessionManager sessionProvider) {
            this.sessionProvider = sessionProvider;
            return this;
        }

        @Override
        public CouponsConfig.Builder setAuthenticationNavigatorFactory(AuthCallbackProvider authenticationNavigatorFactory) {
            this.authenticationNavigatorFactory = authenticationNavigatorFactory;
            return this;
        }

        @Override
        public CouponsConfig.Builder setMainNavigationActivityDelegateFactory(NavigationHostFactory factory) {
            this.mainNavigationActivityDelegateFactory = factory;
            return this;
        }

        @Override
        public CouponsConfig.Builder setAnalytics(CouponsAnalytics analytics) {
            this.analytics = analytics;
            return this;
        }

        /**
         * Collects the name of every unset property instead of stopping at the first, so one
         * exception reports all gaps. Ranges are not checked here; CouponsConfig.Builder.build
         * adds that.
         */
        @Override
        public CouponsConfig buildUnchecked() {
            // Each name is appended with a leading space, which also separates it from the colon
            // in the message.
            String missing = "";
            if (this.favouritesEnabled == null) {
                missing += " favouritesEnabled";
            }
            if (this.uppercasingCategoryNamesEnabled == null) {
                missing += " uppercasingCategoryNamesEnabled";
            }
            if (this.activationTimeInSeconds == null) {
                missing += " activationTimeInSeconds";
            }
            if (this.activationPolicy == null) {
                missing += " activationPolicy";
            }
            if (this.shareCoupon == null) {
                missing += " shareCoupon";
            }
            if (this.oneCouponDetails == null) {
                missing += " oneCouponDetails";
            }
            if (this.activatingCouponDisabled == null) {
                missing += " activatingCouponDisabled";
            }
            if (this.showCouponDescription == null) {
                missing += " showCouponDescription";
            }
            if (this.apiKey == null) {
                missing += " apiKey";
            }
            if (this.apiBaseUrl == null) {
                missing += " apiBaseUrl";
            }
            if (this.uiDateFormat == null) {
                missing += " uiDateFormat";
            }
            if (this.okHttpClient == null) {
                missing += " okHttpClient";
            }
            if (this.sessionProvider == null) {
                missing += " sessionProvider";
            }
            if (this.authenticationNavigatorFactory == null) {
                missing += " authenticationNavigatorFactory";
            }
            if (this.mainNavigationActivityDelegateFactory == null) {
                missing += " mainNavigationActivityDelegateFactory";
            }
            if (this.analytics == null) {
                missing += " analytics";
            }

            // With only apiKey and analytics unset the message reads Missing required properties:
            // apiKey analytics; no appended name means all sixteen were set.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }

            // Arguments follow the constructor's parameter order, and the Boolean and Integer
            // values unbox here without throwing because each was checked for null above.
            return new CouponsConfigValue(
                    this.favouritesEnabled,
                    this.uppercasingCategoryNamesEnabled,
                    this.activationTimeInSeconds,
                    this.activationPolicy,
                    this.shareCoupon,
                    this.oneCouponDetails,
                    this.activatingCouponDisabled,
                    this.showCouponDescription,
                    this.apiKey,
                    this.apiBaseUrl,
                    this.uiDateFormat,
                    this.okHttpClient,
                    this.sessionProvider,
                    this.authenticationNavigatorFactory,
                    this.mainNavigationActivityDelegateFactory,
                    this.analytics);
        }
    }
}
