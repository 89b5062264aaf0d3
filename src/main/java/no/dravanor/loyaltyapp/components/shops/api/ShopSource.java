/*
 * Single asynchronous entry point a backend offers for supplying the full shop list.
 */
package no.dravanor.loyaltyapp.components.shops.api;

import java.util.List;

import rx.Observable;

public interface ShopSource {
    Observable<List<Shop>> loadShops();
}
