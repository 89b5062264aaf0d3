/*
 * Retrofit interface for the scraper service, whose single GET call emits the parsed shop
 * collection.
 */
package no.dravanor.loyaltyapp.components.shops.api.scraper;

import no.dravanor.loyaltyapp.components.shops.api.scraper.rro.ShopCollectionRRO;

import retrofit2.http.GET;

import rx.Observable;

public interface ScraperApi {
    @GET("/api/shops")
    Observable<ShopCollectionRRO> listShops();
}
