/*
 * Declares the per-activity component: one method injects a ShopCollectionActivity's members, the
 * other supplies its ShopsView.
 */
package no.dravanor.loyaltyapp.components.shops.di.component;

import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import no.dravanor.loyaltyapp.components.shops.ShopsView;

public interface ShopCollectionComponent {
    /**
     * Must be called with the activity before that activity uses its injected members.
     */
    void inject(ShopCollectionActivity activity);

    ShopsView getShopCollectionViewModel();
}
