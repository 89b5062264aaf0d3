/*
 * Serves the shop list from a ShopSource through the inherited withCache helper, keeping results
 * in a single cache. invalidateCache and isCacheValid act on that same cache. findShop is built on
 * getShops, so a single-shop lookup goes through the same cache path as a full list load and never
 * calls the source directly.
 */
package no.dravanor.loyaltyapp.components.shops.api;

import java.util.List;

import no.dravanor.loyaltyapp.components.networking2.Cache;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.networking2.NetworkCachedRepository;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class ShopRepository extends NetworkCachedRepository {
    private final ShopSource source;
    private final Cache<List<Shop>> cache;

    public ShopRepository(NetworkAvailabilityChecker networkAvailabilityChecker, ShopSource source) {
        super(networkAvailabilityChecker);

        this.source = source;
        // One cache instance is shared by getShops, invalidateCache and isCacheValid; clearing it
        // affects all three.
        cache = createCache();
    }

    // Flattens the shop list and keeps the shop whose id matches.
    public Observable<Shop> findShop(final String shopId) {
        // first() makes the stream end with a NoSuchElementException error when no shop in the
        // list has the given id.
        return getShops().flatMap(new Func1<List<Shop>, Observable<Shop>>() {
            @Override
            public Observable<Shop> call(List<Shop> shops) {
                return Observable.from(shops);
            }
        }).filter(new Func1<Shop, Boolean>() {
            @Override
            public Boolean call(Shop shop) {
                // shopId must not be null because equals is called on it; a shop whose id is null
                // simply fails to match.
                return shopId.equals(shop.getId());
            }
        }).first();
    }

    public void invalidateCache() {
        cache.clear();
    }

    public boolean isCacheValid() {
        return !cache.isEmpty();
    }

    public Observable<List<Shop>> getShops() {
        return withCache(cache, new Func0<Observable<List<Shop>>>() {
            // Runs only when withCache invokes this Func0; call() delegates here, and this method
            // asks the source for the list.
            public Observable<List<Shop>> loadShops() {
                return source.loadShops();
            }

            @Override
            public Observable<List<Shop>> call() {
                return loadShops();
            }
        });
    }

}
