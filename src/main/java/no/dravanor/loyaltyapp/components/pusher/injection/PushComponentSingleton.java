/*
 * Holds one PushComponent, built on the first call.
 */
package no.dravanor.loyaltyapp.components.pusher.injection;

import android.content.Context;

public class PushComponentSingleton {

    private static PushComponent component;

    public static PushComponent getComponent(Context context) {
        // Only the first call's Context is used; later calls ignore it and return the cached
        // component.
        if (component == null) {
            component = DaggerPushComponent.builder().setResolver(new PushComponentResolver(context)).build();
        }
        return component;
    }
}
