/*
 * Keeps one CoreComponent in a static field, building it on the first call from an AppModule over
 * the given application.
 */
package no.dravanor.loyaltyapp.components.opening_hours.injection;

import android.app.Application;

import no.dravanor.loyaltyapp.components.opening_hours.injection.component.CoreComponent;
import no.dravanor.loyaltyapp.components.opening_hours.injection.component.CoreComponentImpl;
import no.dravanor.loyaltyapp.components.opening_hours.factories.AppModule;

/**
 * Allows fetching a top level injection component.
 */
public class ComponentProvider {

    private static CoreComponent component;

    /**
     * After the first call the app argument is ignored and the stored component is returned, so
     * every caller shares one application-level graph.
     */
    public static CoreComponent getComponent(Application app) {
        if (component == null) {
            component = CoreComponentImpl.builder()
                                         .setAppModule(new AppModule(app))
                                         .build();
        }

        return component;
    }
}
