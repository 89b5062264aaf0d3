/*
 * Wraps the service's getShoppingMall in a Func0, so the repository can pass the request to
 * withCache as a value. Each call() returns whatever the service produces at that moment.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api;

import no.dravanor.loyaltyapp.components.opening_hours.api.model.ShoppingMallResponse;

import rx.Observable;
import rx.functions.Func0;

final class ShoppingMallCall implements Func0 {
    private final OpeningHoursService service;

    private ShoppingMallCall(OpeningHoursService service) {
        this.service = service;
    }

    @Override
    public Observable<ShoppingMallResponse> call() {
        return this.service.getShoppingMall();
    }

    public static Func0 create(OpeningHoursService service) {
        return new ShoppingMallCall(service);
    }
}
