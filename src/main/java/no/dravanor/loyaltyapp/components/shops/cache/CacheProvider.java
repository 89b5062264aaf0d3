/*
 * Callers set the subscriber and the source, then search; clear undoes both and resets the query.
 * ShopsLoader implements it for shop lists.
 */
package no.dravanor.loyaltyapp.components.shops.cache;

import rx.Observable;
import rx.Subscriber;

/**
 * Keeps the last value of a source and hands the subscriber that value narrowed by the current
 * query, again on every search.
 */
public interface CacheProvider<T> {
    void setSource(Observable<T> source);

    void subscribe(Subscriber<T> subscriber);

    void search(String query);

    void clear();
}
