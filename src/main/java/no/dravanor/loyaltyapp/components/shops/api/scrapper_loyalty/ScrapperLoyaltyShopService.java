/*
 * ShopSource for the scrapper loyalty API. loadShops maps each emitted ShopCollectionRRO to a new
 * List of Shop and leaves subscription and threading to the caller.
 */
package no.dravanor.loyaltyapp.components.shops.api.scrapper_loyalty;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopSource;
import no.dravanor.loyaltyapp.components.shops.api.scrapper_loyalty.rro.ShopCollectionRRO;

import rx.Observable;
import rx.functions.Func1;

public class ScrapperLoyaltyShopService implements ShopSource {
    private final ScrapperLoyaltyApi api;

    public ScrapperLoyaltyShopService(ScrapperLoyaltyApi api) {
        this.api = api;
    }

    @Override
    public Observable<List<Shop>> loadShops() {
        return api.listShops().flatMap(new Func1<ShopCollectionRRO, Observable<List<Shop>>>() {
            @Override
            public Observable<List<Shop>> call(ShopCollectionRRO rro) {
                // getItems returns an empty list when the items field is null, so a body without
                // shops still emits one empty list.
                return Observable.just(new ArrayList<Shop>(rro.getItems()));
            }
        });
    }
}
