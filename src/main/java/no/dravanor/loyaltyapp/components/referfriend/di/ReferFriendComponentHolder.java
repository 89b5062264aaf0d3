/*
 * Lazily builds one AppComponent from the first Application passed in and keeps it in a static
 * field. Every later call returns that same instance and ignores its application argument.
 */
package no.dravanor.loyaltyapp.components.referfriend.di;

import android.app.Application;

import no.dravanor.loyaltyapp.components.referfriend.di.component.AppComponent;
import no.dravanor.loyaltyapp.components.referfriend.di.component.DaggerAppComponent;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ReferFriendAppModule;

public class ReferFriendComponentHolder {

    private static AppComponent component;

    public static AppComponent getComponent(Application application)
    {

        if (component == null) {


            // The module wraps the application, so the whole app-level graph is tied to the first
            // caller's Application.
            component = DaggerAppComponent.builder()
                    .setModule(new ReferFriendAppModule(application))
                    .build();
        }

        return component;
    }

}
