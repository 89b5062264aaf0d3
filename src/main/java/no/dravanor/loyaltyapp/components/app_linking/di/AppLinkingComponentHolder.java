/*
 * Lazily builds one app-linking component from the first Application passed in and then returns
 * that same instance; Application arguments on later calls are ignored.
 */
package no.dravanor.loyaltyapp.components.app_linking.di;

import android.app.Application;

import no.dravanor.loyaltyapp.components.app_linking.di.component.AppLinkingSubcomponent;
import no.dravanor.loyaltyapp.components.app_linking.di.component.DaggerAppLinkingComponent;
import no.dravanor.loyaltyapp.components.app_linking.di.module.AppModule;

public final class AppLinkingComponentHolder {

    /**
     * Shared for the whole process and stays null until the first getComponent call.
     */
    private static AppLinkingSubcomponent component;

    public static AppLinkingSubcomponent getComponent(Application application) {
        if (component == null) {
            component = DaggerAppLinkingComponent.builder()
                    .setModule(new AppModule(application))
                    .build();
        }

        return component;
    }
}
