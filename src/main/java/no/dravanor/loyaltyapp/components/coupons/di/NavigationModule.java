/*
 * Creates the NavigationHost by asking CouponsConfig for its main navigation delegate factory and
 * applying it to the activity; the method is package-private.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;

public class NavigationModule {
    NavigationHost provideNavigator(AppCompatActivity activity, CouponsConfig config) {
        return config.getMainNavigationActivityDelegateFactory().create(activity);
    }
}
