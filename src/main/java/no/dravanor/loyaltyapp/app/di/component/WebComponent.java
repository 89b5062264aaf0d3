/*
 * Injects the home and plain web activities and exposes the drawer-backed NavigationHost built for
 * the one activity this component serves.
 */
package no.dravanor.loyaltyapp.app.di.component;

import no.dravanor.loyaltyapp.app.HomeWebActivity;
import no.dravanor.loyaltyapp.app.WebActivity;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;

public interface WebComponent {
    void injectHomeWeb (HomeWebActivity activity);

    void injectWeb (WebActivity activity);

    NavigationHost getNavigationHost();
}
