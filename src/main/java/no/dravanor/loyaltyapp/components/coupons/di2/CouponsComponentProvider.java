/*
 * Keeps one app-wide CouponsComponent in a static field and builds it on the first getComponent
 * call.
 */
package no.dravanor.loyaltyapp.components.coupons.di2;

import android.app.Application;

import no.dravanor.loyaltyapp.components.coupons.component.CouponsComponent;
import no.dravanor.loyaltyapp.components.coupons.component.DaggerCouponsComponent;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsModule;

public class CouponsComponentProvider {
    private static CouponsComponent component;

    public static CouponsComponent getComponent(Application application) {
        // Only the first call's application is used; later calls return the stored component and
        // ignore the argument.
        if (component == null) {
            component =  DaggerCouponsComponent.builder()
                    .setCouponsModule(new CouponsModule(application))
                    .build();
        }
        return component;
    }
}
