/*
 * Retrofit interface for the scrapper loyalty service. Its single GET on the shop path emits the
 * parsed shop collection.
 */
package no.dravanor.loyaltyapp.components.shops.api.scrapper_loyalty;

import no.dravanor.loyaltyapp.components.shops.api.scrapper_loyalty.rro.ShopCollectionRRO;

import retrofit2.http.GET;

import rx.Observable;

public interface ScrapperLoyaltyApi {
    @GET("/mobile/shop")
    Observable<ShopCollectionRRO> listShops();
}
