/*
 * setSource starts a load into the sink; clear cancels it. ApiShopsLoader implements it.
 */
package no.dravanor.loyaltyapp.components.shops.cache;

import rx.Observer;

/**
 * Loads a value and passes it to the given sink.
 */
public interface RxCacheProvider<T> {
    void setSource(Observer<T> sink);

    void clear();
}
