/*
 * Keeps one process-wide IdentityComponent. The first call to getIdentityComponent builds it from
 * an IdentityCoreModule wrapping the given Application, and every later call returns that same
 * object, ignoring its argument.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import android.app.Application;

import no.dravanor.loyaltyapp.components.identity.component.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.component.IdentityComponentImpl;
import no.dravanor.loyaltyapp.components.identity.di.IdentityCoreModule;

public class IdentityComponentHolder {

    private static IdentityComponent instance = null;

    public static IdentityComponent getIdentityComponent(Application app) {
        if (instance == null) {
            instance = IdentityComponentImpl.builder()
                    .identityModule(new IdentityCoreModule(app))
                    .build();
        }
        return instance;
    }
}
