/*
 * Keeps one process-wide DmpComponent in a static field. initialize builds it from a context and
 * client config, and getComponent hands it out afterwards, so initialize must run before any call
 * to getComponent.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di;

import android.content.Context;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpClient;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.component.DaggerDmpComponent;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.component.DmpComponent;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpModule;

public class DmpComponentHolder {

    static private DmpComponent component;

    public static DmpComponent getComponent() throws IllegalStateException {
        if (component == null) {
            throw new IllegalStateException("Component was not initialized.");
        }
        return component;
    }

    /**
     * Only the first call builds a component. Later calls ignore their arguments and return the
     * component built earlier, so a second context or config passed here has no effect.
     */
    public static DmpComponent initialize(Context context, DmpClient config) {
        if (component == null) {
            component = DaggerDmpComponent.builder()
                    .module(new DmpModule(context, config))
                    .build();
        }
        return component;
    }
}
