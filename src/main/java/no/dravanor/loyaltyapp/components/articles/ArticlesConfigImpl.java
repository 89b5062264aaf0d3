/*
 * Holds the articles module's settings as a Config with final fields and builds it through a
 * nested builder that checks each property. Setters reject null objects at once. Flags are kept as
 * Boolean in the builder, so null means not yet set. autoBuild() refuses to create the config
 * until every property is set and names all the unset ones in one exception. The built object
 * compares, hashes and prints its values field by field, and equals accepts any Config through its
 * getters.
 */
package no.dravanor.loyaltyapp.components.articles;

import no.dravanor.loyaltyapp.components.analytics.core.Analytics;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import okhttp3.OkHttpClient;

final class ArticlesConfigImpl extends Config {

    /**
     * Private, so instances come only from ArticlesConfigImplBuilder.autoBuild(), which has
     * already checked that no argument is null; the other methods dereference these fields without
     * null checks because of that.
     */
    private ArticlesConfigImpl(String apiKey, String apiBaseUrl, NavigationHostFactory mainNavigatorFactory, AuthCallbackProvider authenticationNavigatorFactory, AuthCallbackProvider guestStateAuthenticationNavigatorFactory, OkHttpClient okHttpClient, SessionManager sessionProvider, DataProvider dataProvider, Authenticator refreshTokenDelegate, Refreshable postLogoutOperation, boolean enableDisplayingDate, boolean enableDisplayingSingleArticlesInCategories, boolean enableDisplayingTime, boolean enableDisplayingPlace, Analytics analytics) {
        this.apiKey = apiKey;
        this.apiBaseUrl = apiBaseUrl;
        this.mainNavigatorFactory = mainNavigatorFactory;
        this.authenticationNavigatorFactory = authenticationNavigatorFactory;
        this.guestStateAuthenticationNavigatorFactory = guestStateAuthenticationNavigatorFactory;
        this.okHttpClient = okHttpClient;
        this.sessionProvider = sessionProvider;
        this.dataProvider = dataProvider;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.postLogoutOperation = postLogoutOperation;
        this.enableDisplayingDate = enableDisplayingDate;
        this.enableDisplayingSingleArticlesInCategories = enableDisplayingSingleArticlesInCategories;
        this.enableDisplayingTime = enableDisplayingTime;
        this.enableDisplayingPlace = enableDisplayingPlace;
        this.analytics = analytics;
    }

    /**
     * Each field is set once in the constructor; the reference fields are never null, since the
     * builder rejects null values and autoBuild() refuses to run while any is unset.
     */
    private final String apiKey;
    private final String apiBaseUrl;
    private final NavigationHostFactory mainNavigatorFactory;
    private final AuthCallbackProvider authenticationNavigatorFactory;
    private final AuthCallbackProvider guestStateAuthenticationNavigatorFactory;
    private final OkHttpClient okHttpClient;
    private final SessionManager sessionProvider;
    private final DataProvider dataProvider;
    private final Authenticator refreshTokenDelegate;
    private final Refreshable postLogoutOperation;
    private final boolean enableDisplayingDate;
    private final boolean enableDisplayingSingleArticlesInCategories;
    private final boolean enableDisplayingTime;
    private final boolean enableDisplayingPlace;

    private final Analytics analytics;

    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Override
    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    @Override
    public NavigationHostFactory getMainNavigatorFactory() {
        return mainNavigatorFactory;
    }

    @Override
    public AuthCallbackProvider getAuthenticationNavigatorFactory() {
        return authenticationNavigatorFactory;
    }

    @Override
    public AuthCallbackProvider getGuestStateAuthenticationNavigatorFactory() {
        return guestStateAuthenticationNavigatorFactory;
    }

    /**
     * Accepts any Config subclass, not only this class, and compares through the other object's
     * getters. This side's fields are non-null, so a null value on the other side is passed into
     * equals as an argument instead of being dereferenced here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof test also makes equals return false for null without a separate check.
        if (o instanceof Config) {
            Config that = (Config) o;
            // Reference fields use equals and the four flags use ==, in the same order as the
            // constructor's parameters.
            return this.apiKey.equals(that.getApiKey())
                    && this.apiBaseUrl.equals(that.getApiBaseUrl())
                    && this.mainNavigatorFactory.equals(that.getMainNavigatorFactory())
                    && this.authenticationNavigatorFactory.equals(that.getAuthenticationNavigatorFactory())
                    && this.guestStateAuthenticationNavigatorFactory
                    .equals(that.getGuestStateAuthenticationNavigatorFactory())
                    && this.okHttpClient.equals(that.getOkHttpClient())
                    && this.sessionProvider.equals(that.getSessionProvider())
                    && this.dataProvider.equals(that.getDataProvider())
                    && this.refreshTokenDelegate.equals(that.getRefreshTokenDelegate())
                    && this.postLogoutOperation.equals(that.getPostLogoutOperation())
                    && this.enableDisplayingDate == that.isEnableDisplayingDate()
                    && this.enableDisplayingSingleArticlesInCategories == that.isEnableDisplayingSingleArticlesInCategories()
                    && this.enableDisplayingTime == that.isEnableDisplayingTime()
                    && this.enableDisplayingPlace == that.isEnableDisplayingPlace()
                    && this.analytics.equals(that.getAnalytics());
        }
        return false;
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
    public DataProvider getDataProvider() {
        return dataProvider;
    }

    /**
     * Starts at 1 and, for each field in the order equals checks them, multiplies by 1000003 and
     * XORs in that field's hash, letting int overflow wrap. After the first step h is 1000003 ^
     * apiKey.hashCode(), and each later field is mixed into the running value the same way, so
     * configs that are equal field by field hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.apiKey.hashCode();
        h *= 1000003;
        h ^= this.apiBaseUrl.hashCode();
        h *= 1000003;
        h ^= this.mainNavigatorFactory.hashCode();
        h *= 1000003;
        h ^= this.authenticationNavigatorFactory.hashCode();
        h *= 1000003;
        h ^= this.guestStateAuthenticationNavigatorFactory.hashCode();
        h *= 1000003;
        h ^= this.okHttpClient.hashCode();
        h *= 1000003;
        h ^= this.sessionProvider.hashCode();
        h *= 1000003;
        h ^= this.dataProvider.hashCode();
        h *= 1000003;
        h ^= this.refreshTokenDelegate.hashCode();
        h *= 1000003;
        h ^= this.postLogoutOperation.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so each flag
        // contributes one of two fixed numbers.
        h ^= this.enableDisplayingDate ? 1231 : 1237;
        h *= 1000003;
        h ^= this.enableDisplayingSingleArticlesInCategories ? 1231 : 1237;
        h *= 1000003;
        h ^= this.enableDisplayingTime ? 1231 : 1237;
        h *= 1000003;
        h ^= this.enableDisplayingPlace ? 1231 : 1237;
        h *= 1000003;
        h ^= this.analytics.hashCode();
        return h;
    }

    @Override
    public Authenticator getRefreshTokenDelegate() {
        return refreshTokenDelegate;
    }

    @Override
    public Refreshable getPostLogoutOperation() {
        return postLogoutOperation;
    }

    @Override
    public boolean isEnableDisplayingDate() {
        return enableDisplayingDate;
    }

    @Override
    public boolean isEnableDisplayingSingleArticlesInCategories() {
        return enableDisplayingSingleArticlesInCategories;
    }

    @Override
    public boolean isEnableDisplayingTime() {
        return enableDisplayingTime;
    }

    @Override
    public boolean isEnableDisplayingPlace() {
        return enableDisplayingPlace;
    }

    @Override
    public Analytics getAnalytics() {
        return analytics;
    }

    /**
     * Prints every field in constructor order; the main navigator factory is labelled
     * mainNavigationActivityDelegateFactory, the same name autoBuild() uses in its error message.
     */
    @Override
    public String toString() {
        return "Config{"
                + "apiKey=" + apiKey + ", "
                + "apiBaseUrl=" + apiBaseUrl + ", "
                + "mainNavigationActivityDelegateFactory=" + mainNavigatorFactory + ", "
                + "authenticationNavigatorFactory=" + authenticationNavigatorFactory + ", "
                + "guestStateAuthenticationNavigatorFactory=" + guestStateAuthenticationNavigatorFactory + ", "
                + "okHttpClient=" + okHttpClient + ", "
                + "sessionProvider=" + sessionProvider + ", "
                + "dataProvider=" + dataProvider + ", "
                + "refreshTokenDelegate=" + refreshTokenDelegate + ", "
                + "postLogoutOperation=" + postLogoutOperation + ", "
                + "enableDisplayingDate=" + enableDisplayingDate + ", "
                + "enableDisplayingSingleArticlesInCategories=" + enableDisplayingSingleArticlesInCategories + ", "
                + "enableDisplayingTime=" + enableDisplayingTime + ", "
                + "enableDisplayingPlace=" + enableDisplayingPlace + ", "
                + "analytics=" + analytics
                + "}";
    }

    /**
     * Collects properties through chained setters, each returning this builder. Config.builder()
     * creates one and presets the flags and the data provider, and Config.build() later calls
     * autoBuild().
     */
    static final class ArticlesConfigImplBuilder extends ArticlesConfigBuilder {
        private String apiKey;
        private String apiBaseUrl;
        private NavigationHostFactory mainNavigatorFactory;
        private AuthCallbackProvider authenticationNavigatorFactory;
        private AuthCallbackProvider guestStateAuthenticationNavigatorFactory;
        private OkHttpClient okHttpClient;
        private SessionManager sessionProvider;
        private DataProvider dataProvider;
        private Refreshable postLogoutOperation;
        private Authenticator refreshTokenDelegate;
        /**
         * Boxed so that null marks a flag that was never set; autoBuild() lists such a flag as
         * missing instead of letting it default to false.
         */
        private Boolean enableDisplayingDate;
        private Boolean enableDisplayingSingleArticlesInCategories;
        private Boolean enableDisplayingTime;
        private Boolean enableDisplayingPlace;
        private Analytics analytics;

        /**
         * Has no defaults of its own, so every field starts null until a setter runs.
         */
        ArticlesConfigImplBuilder() {
        }

        /**
         * Like every object setter here, this throws NullPointerException at once with the
         * property name, so a null never reaches autoBuild(). Setting the same property twice
         * keeps the last value.
         */
        @Override
        public ArticlesConfigBuilder setApiKey(String apiKey) {
            if (apiKey == null) {
                throw new NullPointerException("Null apiKey");
            }
            this.apiKey = apiKey;
            return this;
        }

        @Override
        public ArticlesConfigBuilder setAnalytics(Analytics analytics) {
            if (analytics == null) {
                throw new NullPointerException("Null analytics");
            }
            this.analytics = analytics;
            return this;
        }

        /**
         * Config.builder() already sets LoyaltyApi here, so calling this only replaces that
         * default; null is still rejected.
         */
        @Override
        public ArticlesConfigBuilder setDataProvider(DataProvider dataProvider) {
            if (dataProvider == null) {
                throw new NullPointerException("Null dataProvider");
            }
            this.dataProvider = dataProvider;
            return this;
        }

        /**
         * The parameter is named mainNavigationActivityDelegateFactory, as are the exception
         * message and autoBuild()'s list, while the field is mainNavigatorFactory.
         */
        @Override
        public ArticlesConfigBuilder setMainNavigatorFactory(NavigationHostFactory mainNavigationActivityDelegateFactory) {
            if (mainNavigationActivityDelegateFactory == null) {
                throw new NullPointerException("Null mainNavigationActivityDelegateFactory");
            }
            this.mainNavigatorFactory = mainNavigationActivityDelegateFactory;
            return this;
        }

        /**
         * Besides its own use, this value becomes the guest-state factory when that one is left
         * unset, because Config.build() copies it across before autoBuild().
         */
        @Override
        public ArticlesConfigBuilder setAuthenticationNavigatorFactory(AuthCallbackProvider authenticationNavigatorFactory) {
            if (authenticationNavigatorFactory == null) {
                throw new NullPointerException("Null authenticationNavigatorFactory");
            }
            this.authenticationNavigatorFactory = authenticationNavigatorFactory;
            return this;
        }

        @Override
        public ArticlesConfigBuilder setPostLogoutOperation(Refreshable postLogoutOperation) {
            if (postLogoutOperation == null) {
                throw new NullPointerException("Null postLogoutOperation");
            }
            this.postLogoutOperation = postLogoutOperation;
            return this;
        }

        @Override
        public ArticlesConfigBuilder setRefreshTokenDelegate(Authenticator refreshTokenDelegate) {
            if (refreshTokenDelegate == null) {
                throw new NullPointerException("Null refreshTokenDelegate");
            }
            this.refreshTokenDelegate = refreshTokenDelegate;
            return this;
        }

        @Override
        public ArticlesConfigBuilder setSessionProvider(SessionManager sessionProvider) {
            if (sessionProvider == null) {
                throw new NullPointerException("Null sessionProvider");
            }
            this.sessionProvider = sessionProvider;
            return this;
        }

        @Override
        public ArticlesConfigBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            if (okHttpClient == null) {
                throw new NullPointerException("Null okHttpClient");
            }
            this.okHttpClient = okHttpClient;
            return this;
        }

        public ArticlesConfigBuilder setEnableDisplayingDate(boolean enableDisplayingDate) {
            this.enableDisplayingDate = enableDisplayingDate;
            return this;
        }

        /**
         * Throws IllegalStateException instead of returning null when unset; Config.build() relies
         * on that and catches it when the fallback to this factory cannot be made.
         */
        @Override
        AuthCallbackProvider getAuthenticationNavigatorFactory() {
            if (authenticationNavigatorFactory == null) {
                throw new IllegalStateException("Property \"authenticationNavigatorFactory\" has not been set");
            }
            return authenticationNavigatorFactory;
        }

        @Override
        public ArticlesConfigBuilder setApiBaseUrl(String apiBaseUrl) {
            if (apiBaseUrl == null) {
                throw new NullPointerException("Null apiBaseUrl");
            }
            this.apiBaseUrl = apiBaseUrl;
            return this;
        }

        /**
         * Config.build() calls this with the authentication factory, whose getter throws before a
         * null could reach this check.
         */
        @Override
        public ArticlesConfigBuilder setGuestStateAuthenticationNavigatorFactory(AuthCallbackProvider guestStateAuthenticationNavigatorFactory) {
            if (guestStateAuthenticationNavigatorFactory == null) {
                throw new NullPointerException("Null guestStateAuthenticationNavigatorFactory");
            }
            this.guestStateAuthenticationNavigatorFactory = guestStateAuthenticationNavigatorFactory;
            return this;
        }

        /**
         * Flag setters take a primitive, so they cannot receive null and need no check.
         */
        @Override
        public ArticlesConfigBuilder setEnableDisplayingSingleArticlesInCategories(boolean enableDisplayingSingleArticlesInCategories) {
            this.enableDisplayingSingleArticlesInCategories = enableDisplayingSingleArticlesInCategories;
            return this;
        }

        /**
         * Same contract as getAuthenticationNavigatorFactory(): an unset value throws
         * IllegalStateException, which Config's isGuestFactoryUnset() treats as unset.
         */
        @Override
        AuthCallbackProvider getGuestStateAuthenticationNavigatorFactory() {
            if (guestStateAuthenticationNavigatorFactory == null) {
                throw new IllegalStateException("Property \"guestStateAuthenticationNavigatorFactory\" has not been set");
            }
            return guestStateAuthenticationNavigatorFactory;
        }

        @Override
        public ArticlesConfigBuilder setEnableDisplayingTime(boolean enableDisplayingTime) {
            this.enableDisplayingTime = enableDisplayingTime;
            return this;
        }

        /**
         * Checks all fifteen properties before failing, so one exception names every unset one,
         * each preceded by a space. With only apiKey and analytics unset, the message is "Missing
         * required properties: apiKey analytics". The Boolean flags are unboxed into the
         * constructor only when the list stays empty, so the unboxing never meets null.
         */
        @Override
        Config autoBuild() {
            String missing = "";
            if (apiKey == null) {
                missing += " apiKey";
            }
            if (apiBaseUrl == null) {
                missing += " apiBaseUrl";
            }
            if (mainNavigatorFactory == null) {
                missing += " mainNavigationActivityDelegateFactory";
            }
            if (authenticationNavigatorFactory == null) {
                missing += " authenticationNavigatorFactory";
            }
            if (guestStateAuthenticationNavigatorFactory == null) {
                missing += " guestStateAuthenticationNavigatorFactory";
            }
            if (okHttpClient == null) {
                missing += " okHttpClient";
            }
            if (sessionProvider == null) {
                missing += " sessionProvider";
            }
            if (dataProvider == null) {
                missing += " dataProvider";
            }
            if (refreshTokenDelegate == null) {
                missing += " refreshTokenDelegate";
            }
            if (postLogoutOperation == null) {
                missing += " postLogoutOperation";
            }
            if (enableDisplayingDate == null) {
                missing += " enableDisplayingDate";
            }
            if (enableDisplayingSingleArticlesInCategories == null) {
                missing += " enableDisplayingSingleArticlesInCategories";
            }
            if (enableDisplayingTime == null) {
                missing += " enableDisplayingTime";
            }
            if (enableDisplayingPlace == null) {
                missing += " enableDisplayingPlace";
            }
            if (analytics == null) {
                missing += " analytics";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Argument order must match the private constructor's parameter list. Swapping two
            // flags or the two AuthCallbackProvider values would still compile.
            return new ArticlesConfigImpl(
                    apiKey,
                    apiBaseUrl,
                    mainNavigatorFactory,
                    authenticationNavigatorFactory,
                    guestStateAuthenticationNavigatorFactory,
                    okHttpClient,
                    sessionProvider,
                    dataProvider,
                    refreshTokenDelegate,
                    postLogoutOperation,
                    enableDisplayingDate,
                    enableDisplayingSingleArticlesInCategories,
                    enableDisplayingTime,
                    enableDisplayingPlace,
                    analytics);
        }

        /**
         * Like the other setters, this can be called in any order before build(); only the last
         * value set counts.
         */
        @Override
        public ArticlesConfigBuilder setEnableDisplayingPlace(boolean enableDisplayingPlace) {
            this.enableDisplayingPlace = enableDisplayingPlace;
            return this;
        }
    }

}
