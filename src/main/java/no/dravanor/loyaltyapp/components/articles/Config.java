/*
 * Defines the articles configuration as abstract getters plus an abstract builder whose build()
 * fills in one default before handing validation to autoBuild(). builder() returns the
 * ArticlesConfigImpl builder with the four display flags false and the data provider LoyaltyApi.
 * After the caller sets the rest, build() copies the authentication navigator factory into the
 * guest-state one when the latter is unset, and autoBuild() then checks every property.
 */
package no.dravanor.loyaltyapp.components.articles;

import no.dravanor.loyaltyapp.components.analytics.core.Analytics;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import okhttp3.OkHttpClient;

public abstract class Config {

    /**
     * Presets only the values that have a natural default, so autoBuild() reports just the
     * properties the caller still has to supply, such as apiKey or okHttpClient.
     */
    public static ArticlesConfigBuilder builder() {
        return new ArticlesConfigImpl.ArticlesConfigImplBuilder()
                .setEnableDisplayingDate(false)
                .setEnableDisplayingTime(false)
                .setEnableDisplayingPlace(false)
                .setEnableDisplayingSingleArticlesInCategories(false)
                .setDataProvider(DataProvider.LoyaltyApi);
    }

    public abstract String getApiKey();
    public abstract String getApiBaseUrl();
    public abstract NavigationHostFactory getMainNavigatorFactory();
    public abstract AuthCallbackProvider getAuthenticationNavigatorFactory();
    public abstract AuthCallbackProvider getGuestStateAuthenticationNavigatorFactory();
    public abstract OkHttpClient getOkHttpClient();
    public abstract SessionManager getSessionProvider();
    public abstract DataProvider getDataProvider();
    public abstract Authenticator getRefreshTokenDelegate();
    public abstract Refreshable getPostLogoutOperation();
    public abstract boolean isEnableDisplayingDate();
    public abstract boolean isEnableDisplayingSingleArticlesInCategories();
    public abstract boolean isEnableDisplayingTime();
    public abstract boolean isEnableDisplayingPlace();
    public abstract Analytics getAnalytics();

    public static abstract class ArticlesConfigBuilder {

        public abstract ArticlesConfigBuilder setApiKey(String apiKey);

        public abstract ArticlesConfigBuilder setAnalytics(Analytics analytics);

        public abstract ArticlesConfigBuilder setDataProvider(DataProvider dataProvider);

        public abstract ArticlesConfigBuilder setMainNavigatorFactory(NavigationHostFactory mainNavigatorFactory);

        public abstract ArticlesConfigBuilder setAuthenticationNavigatorFactory(AuthCallbackProvider authenticationNavigatorFactory);

        public abstract ArticlesConfigBuilder setPostLogoutOperation(Refreshable postLogoutOperation);

        public abstract ArticlesConfigBuilder setRefreshTokenDelegate(Authenticator refreshTokenDelegate);

        public abstract ArticlesConfigBuilder setSessionProvider(SessionManager sessionProvider);

        public abstract ArticlesConfigBuilder setOkHttpClient(OkHttpClient okHttpClient);

        /**
         * Package-private, so only build() and code in this package can use it; the implementation
         * throws IllegalStateException when the factory is unset.
         */
        abstract AuthCallbackProvider getAuthenticationNavigatorFactory();

        public abstract ArticlesConfigBuilder setApiBaseUrl(String apiBaseUrl);

        public abstract ArticlesConfigBuilder setGuestStateAuthenticationNavigatorFactory(AuthCallbackProvider guestStateAuthenticationNavigatorFactory);
        public abstract ArticlesConfigBuilder setEnableDisplayingSingleArticlesInCategories(boolean isEnabled
        );

        /**
         * True when the getter throws IllegalStateException, which is how the implementation
         * signals an unset value, and also when it returns null, so either convention counts as
         * unset.
         */
        private boolean isGuestFactoryUnset() {
            boolean isGuestFactoryUnset = true;
            try {
                isGuestFactoryUnset = getGuestStateAuthenticationNavigatorFactory() == null;
            } catch (IllegalStateException ignored) {
                // Intentionally blank
            }

            return isGuestFactoryUnset;
        }

        abstract AuthCallbackProvider getGuestStateAuthenticationNavigatorFactory();

        public abstract ArticlesConfigBuilder setEnableDisplayingTime(boolean isEnabled);

        /**
         * Implemented by ArticlesConfigImplBuilder and not public, so callers go through build()
         * and always get the guest-factory fallback first.
         */
        abstract Config autoBuild();
        public abstract ArticlesConfigBuilder setEnableDisplayingPlace(boolean isEnabled);

        /**
         * When neither factory is set, the IllegalStateException from
         * getAuthenticationNavigatorFactory() is swallowed, so autoBuild() reports both as missing
         * in one message instead of failing on the first.
         */
        public Config build() {
            // Without a guest factory, fall back to the authentication navigator factory
            if (isGuestFactoryUnset()) {
                try {
                    setGuestStateAuthenticationNavigatorFactory(getAuthenticationNavigatorFactory());
                } catch (IllegalStateException ignored) {
                    // Intentionally blank
                }
            }

            return autoBuild();
        }
    }

    /**
     * Selects where articles come from; Config.builder() defaults to LoyaltyApi.
     */
    public enum DataProvider {
            LoyaltyApi,
            ScraperApi,
            ScrapperLoyaltyAPi
    }
}
