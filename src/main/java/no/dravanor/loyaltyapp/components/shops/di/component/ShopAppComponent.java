/*
 * Declares the five shared objects of the app-wide component; DaggerShopAppComponent implements
 * them, and DaggerShopCollectionComponent reads every one and rejects null results.
 */
package no.dravanor.loyaltyapp.components.shops.di.component;

import no.dravanor.loyaltyapp.components.analytics.core.ShopAnalytics;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.shops.Config;
import no.dravanor.loyaltyapp.components.shops.ShopTextFormatter;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepository;

public interface ShopAppComponent {
    // Shared dependencies that ShopCollectionComponent takes from this component.
    ShopRepository getShopApi();

    ShopAnalytics getAnalytics();

    ActivityContext getUiHelper();

    ShopTextFormatter getShopSettings();

    /**
     * With DaggerShopAppComponent, this returns one Config instance for the component's whole
     * lifetime.
     */
    Config getConfig();
}
