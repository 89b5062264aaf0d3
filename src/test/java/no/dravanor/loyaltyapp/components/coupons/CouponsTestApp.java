package no.dravanor.loyaltyapp.components.coupons;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerNavigator;
import no.dravanor.loyaltyapp.components.common.ui.navigation.MaskedActionProvider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.core.SessionInfo;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

import okhttp3.OkHttpClient;

/**
 * Host of the coupons component in its tests: the config the app hands it, with a member session
 * that a test sets (null for a guest) and a login callback that counts its calls.
 */
public class CouponsTestApp extends Application implements CouponsConfigProvider {
    public static SessionInfo session;
    public static int loginRequests;
    public static ActivationPolicy policy = ActivationPolicy.WEBVIEW;

    private CouponsConfig config;

    public static SessionInfo member(final int personId) {
        return new SessionInfo() {
            @Override
            public String getToken() {
                return "token-" + personId;
            }

            @Override
            public int getType() {
                return 1000 + personId;
            }

            @Override
            public int getStatus() {
                return personId;
            }
        };
    }

    @Override
    public CouponsConfig getConfig() {
        if (config == null) {
            config = CouponsConfig.createDefault()
                    .setUiDateFormatPattern("dd.MM.yyyy")
                    .setApiKey("demomall-api-key")
                    .setApiBaseUrl(System.getProperty("loyalty.api.url") + "/")
                    .setOkHttpClient(new OkHttpClient())
                    .setSessionProvider(new SessionManager() {
                        @Override
                        public SessionInfo getSession() {
                            return session;
                        }

                        @Override
                        public void refresh() {
                        }
                    })
                    .setAuthenticationNavigatorFactory((Activity activity) -> new AuthCallback() {
                        @Override
                        public void onComplete() {
                            loginRequests++;
                        }

                        @Override
                        public void handleIntent(Intent intent) {
                        }
                    })
                    .setMainNavigationActivityDelegateFactory(activity -> new NavigationHost(activity,
                            new DrawerNavigator(new MaskedActionProvider(new ArrayList<>()), action -> { }, action -> false)))
                    .setAnalytics((CouponsAnalytics) Proxy.newProxyInstance(getClassLoader(),
                            new Class<?>[] {CouponsAnalytics.class}, (proxy, method, args) -> null))
                    .setShareCoupon(true)
                    .setActivationPolicy(policy)
                    .build();
        }
        return config;
    }
}
