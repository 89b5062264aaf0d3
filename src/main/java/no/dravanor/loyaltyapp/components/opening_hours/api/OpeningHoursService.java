/*
 * Retrofit interface with a single GET on the root path that yields the shopping mall reply as an
 * observable.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api;

import no.dravanor.loyaltyapp.components.opening_hours.api.model.ShoppingMallResponse;

import retrofit2.http.GET;

import rx.Observable;

public interface OpeningHoursService {
    @GET("/")
    Observable<ShoppingMallResponse> getShoppingMall();
}
