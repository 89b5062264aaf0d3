/*
 * Retrofit interface whose single GET call on the stores path emits the parsed shop collection as
 * an Observable.
 */
package no.dravanor.loyaltyapp.components.shops.api.loyalty;

import no.dravanor.loyaltyapp.components.shops.api.loyalty.rro.ShopCollectionRRO;

import retrofit2.http.GET;

import rx.Observable;

public interface LoyaltyApi {
    @GET("/mobile/stores")
    Observable<ShopCollectionRRO> listShops();
}
