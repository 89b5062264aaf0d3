/*
 * Android application class that sets the default Calligraphy font, builds the root AppComponent,
 * and then starts the version check and push components. The root component is built around the
 * app and a single OkHttpClient. Each feature component reaches its settings by casting the
 * application to its own provider interface. Every getter here only forwards to appComponent, so
 * none of them works until onCreate has built it. getLocale reads the locale from the web config,
 * so the forced locale and the web pages use the same value.
 */
package no.dravanor.loyaltyapp.app;

import android.app.Application;

import java.util.Locale;

import no.dravanor.loyaltyapp.app.di.AppCoreModule;
import no.dravanor.loyaltyapp.app.di.component.AppComponent;
import no.dravanor.loyaltyapp.app.di.component.AppComponentImpl;
import no.dravanor.loyaltyapp.components.app_linking.AppLinking;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingComponent;
import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.config.WebConfig;
import no.dravanor.loyaltyapp.components.config.ConfigProvider;
import no.dravanor.loyaltyapp.components.core.ForceLocaleApplication;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfigProvider;
import no.dravanor.loyaltyapp.components.identity.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHoursApplication;
import no.dravanor.loyaltyapp.components.pusher.PushDependencies;
import no.dravanor.loyaltyapp.components.pusher.PushDependenciesProvider;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponentProvider;
import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.vcs.VcsHostAppInterface;
import no.dravanor.loyaltyapp.components.welcome.WelcomeComponent;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;
import no.dravanor.loyaltyapp.morenen.R;

import okhttp3.OkHttpClient;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The Application: builds the root graph and hands each component its part through the host
 * interface that component casts the Application to.
 */
public class App extends Application implements ConfigProvider, WelcomeComponent,
        no.dravanor.loyaltyapp.components.articles.ConfigProvider,
        no.dravanor.loyaltyapp.components.shops.ConfigProvider,
        CouponsConfigProvider, ComponentProvider, OpeningHoursApplication, PushDependenciesProvider,
        AppLinkingComponent, VcsHostAppInterface, ReferFriendComponentProvider, ForceLocaleApplication {

    /**
     * Null until onCreate assigns it; every host getter below dereferences it and would throw
     * NullPointerException if called earlier.
     */
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The font path comes from a string resource, and the font is picked per view through the
        // fontPath attribute; this is set up before any activity inflates views.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.font_path))
                .setFontAttrId(R.attr.fontPath)
                .build());
        // The OkHttpClient created here is the one AppCoreModule returns from provideHttpClient,
        // so every consumer in the graph shares its connection pool and settings.
        appComponent = AppComponentImpl.builder()
                .setAppCoreModule(new AppCoreModule(this, new OkHttpClient()))
                .build();
        // Called only after appComponent is set, so any callback into getters such as getVcsConfig
        // or getPushConfig finds a built component instead of a null field.
        Vcs.init(this);
        Pusher.initialize(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public WebConfig getWebConfig() {
        return appComponent.getWebConfig();
    }

    @Override
    public WelcomeConfig getWelcomeComponent() {
        return appComponent.getWelcomeComponent();
    }

    @Override
    public Config getArticlesConfig() {
        return appComponent.getArticlesConfig();
    }

    @Override
    public no.dravanor.loyaltyapp.components.shops.Config getShopsConfig() {
        return appComponent.getShopsConfig();
    }

    /**
     * The coupons provider interface asks for getConfig; it is answered with the coupons
     * component's config from the graph.
     */
    @Override
    public CouponsConfig getConfig() {
        return appComponent.getCouponsComponent();
    }

    /**
     * getComponent, required by the identity ComponentProvider interface, returns the account
     * component's LoginConfig.
     */
    @Override
    public LoginConfig getComponent() {
        return appComponent.getAccountComponent();
    }

    @Override
    public no.dravanor.loyaltyapp.components.opening_hours.Config getOpeningHoursConfig() {
        return appComponent.getOpeningHoursConfig();
    }

    @Override
    public PushDependencies getPushConfig() {
        return appComponent.getPusherComponent();
    }

    @Override
    public AppLinking getAppLinking() {
        return appComponent.getAppLinkingComponent();
    }

    @Override
    public VcsConfig getVcsConfig() {
        return appComponent.getVcsComponent();
    }

    @Override
    public ReferFriendComponent getReferFriendComponent() {
        return appComponent.getReferFriendComponent();
    }

    @Override
    public Locale getLocale() {
        // Takes the locale from the same WebConfig that getWebConfig returns, so the forced app
        // locale always matches the web config.
        return appComponent.getWebConfig().getLocale();
    }
}
