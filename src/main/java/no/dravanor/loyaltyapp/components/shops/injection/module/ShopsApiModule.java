/*
 * Joins a NetworkAvailabilityChecker and a ShopSource into a new ShopRepository on every call,
 * keeping the argument order of the ShopRepository constructor.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepository;
import no.dravanor.loyaltyapp.components.shops.api.ShopSource;

public class ShopsApiModule {

    public ShopRepository createShopsApiClient(NetworkAvailabilityChecker networkAvailabilityChecker,
                                               ShopSource shopsApi) {
        return new ShopRepository(networkAvailabilityChecker, shopsApi);
    }

}
