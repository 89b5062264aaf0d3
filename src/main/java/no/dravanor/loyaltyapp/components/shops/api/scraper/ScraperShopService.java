/*
 * ShopSource backed by the scraper API. loadShops returns the API Observable with each emitted
 * collection turned into a List of Shop, so callers get the same shape as from the other sources.
 */
package no.dravanor.loyaltyapp.components.shops.api.scraper;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopSource;
import no.dravanor.loyaltyapp.components.shops.api.scraper.rro.ShopCollectionRRO;

import rx.Observable;
import rx.functions.Func1;

public class ScraperShopService implements ShopSource {
    private final ScraperApi api;

    public ScraperShopService(ScraperApi api) {
        this.api = api;
    }

    @Override
    public Observable<List<Shop>> loadShops() {
        return api.listShops().flatMap(new Func1<ShopCollectionRRO, Observable<List<Shop>>>() {
            @Override
            public Observable<List<Shop>> call(ShopCollectionRRO shopCollectionRRO) {
                // getItems never returns null, so a body without shops emits an empty list instead
                // of failing here.
                return Observable.just(new ArrayList<Shop>(shopCollectionRRO.getItems()));
            }
        });
    }
}
