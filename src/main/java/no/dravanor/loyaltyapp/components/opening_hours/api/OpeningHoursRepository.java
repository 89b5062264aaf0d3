/*
 * Serves the mall's opening hours through a cache it owns. getOpeningHours hands that cache and a
 * deferred service call to the inherited withCache. clearCache empties the same cache, so the next
 * fetch cannot reuse a stored response.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api;

import no.dravanor.loyaltyapp.components.networking2.Cache;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.networking2.NetworkCachedRepository;
import no.dravanor.loyaltyapp.components.opening_hours.api.model.ShoppingMallResponse;

import rx.Observable;

public class OpeningHoursRepository extends NetworkCachedRepository {
    private final OpeningHoursService service;
    private final Cache<ShoppingMallResponse> cache;

    public OpeningHoursRepository(NetworkAvailabilityChecker networkAvailabilityChecker, OpeningHoursService service) {
        super(networkAvailabilityChecker);
        this.service = service;
        // The cache is built once here by the inherited createCache and kept in a final field for
        // the life of the repository.
        this.cache = createCache();
    }

    public void clearCache() {
        this.cache.clear();
    }

    public Observable<ShoppingMallResponse> getOpeningHours() {
        return withCache(this.cache, ShoppingMallCall.create(this.service));
    }
}
