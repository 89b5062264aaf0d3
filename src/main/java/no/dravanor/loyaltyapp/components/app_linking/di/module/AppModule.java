/*
 * Treats the Application as an AppLinkingComponent and exposes its AppLinking to the component's
 * cached provider.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.module;

import android.app.Application;

import no.dravanor.loyaltyapp.components.app_linking.AppLinking;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingComponent;

public class AppModule {
    private final AppLinkingComponent appComponent;

    public AppModule(Application application) {
        // Throws ClassCastException unless the Application is an AppLinkingComponent.
        appComponent = (AppLinkingComponent) application;
    }

    /**
     * Calls getAppLinking on every call; caching is done by the DoubleCheck provider that wraps
     * AppComponentFactory.
     */
    public AppLinking getAppComponent() {
        return appComponent.getAppLinking();
    }
}
