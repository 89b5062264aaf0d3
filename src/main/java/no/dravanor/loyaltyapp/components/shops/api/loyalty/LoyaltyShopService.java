/*
 * Adapts the stores endpoint to the ShopSource contract. loadShops returns the API Observable,
 * mapped so that each collection it emits becomes one List of Shop.
 */
package no.dravanor.loyaltyapp.components.shops.api.loyalty;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopSource;
import no.dravanor.loyaltyapp.components.shops.api.loyalty.rro.ShopCollectionRRO;

import rx.Observable;
import rx.functions.Func1;

public class LoyaltyShopService implements ShopSource {
    private final LoyaltyApi api;

    public LoyaltyShopService(LoyaltyApi api) {
        this.api = api;
    }

    @Override
    public Observable<List<Shop>> loadShops() {
        return api.listShops().flatMap(new Func1<ShopCollectionRRO, Observable<List<Shop>>>() {
            @Override
            public Observable<List<Shop>> call(ShopCollectionRRO rro) {
                // Copying into a new ArrayList<Shop> turns the parsed ShopRRO items into the
                // List<Shop> the interface needs, because generic lists are not covariant.
                return Observable.just(new ArrayList<Shop>(rro.getItems()));
            }
        });
    }
}
