/*
 * Builds a NavigationHost for an activity through the navigator factory that the Config carries.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.shops.Config;

public class NavigationModule {

    /**
     * Package-private, so only classes in this package, such as NavigatorFactory, call it.
     */
    NavigationHost createNavigator(android.support.v7.app.AppCompatActivity activity, Config config) {
        return config.getNavigatorFactory().create(activity);
    }

}
