/*
 * Expected order: subscribe the consumer, setSource to start receiving lists, then search as the
 * query changes; clear resets all of it. Each list from the source is stored and passed through
 * the filter with the current query.
 */
package no.dravanor.loyaltyapp.components.shops;

import java.util.List;

import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.cache.CacheProvider;
import no.dravanor.loyaltyapp.components.shops.cache.CacheStrategy;
import no.dravanor.loyaltyapp.components.shops.cache.CacheTimeout;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Holds the last shop list from its source and emits it through the ShopFilter with the current
 * query: when the source emits and on every search.
 */
public class ShopsLoader implements CacheProvider<List<Shop>> {
    private final ShopFilter filter;
    private final CacheStrategy strategy;
    private final CacheTimeout timeout;

    private Subscription sourceSubscription;
    private Subscriber<List<Shop>> subscriber;
    private List<Shop> shops;
    /**
     * Starts empty, so before any search the filter sees "" and keeps every shop with a name.
     */
    private String query = "";

    public ShopsLoader(ShopFilter filter, CacheStrategy strategy, CacheTimeout timeout) {
        this.filter = filter;
        this.strategy = strategy;
        this.timeout = timeout;
    }

    @Override
    public void setSource(Observable<List<Shop>> source) {
        // Drops the previous source, so only one source feeds the stored list.
        unsubscribeSource();
        sourceSubscription = source.subscribe(new Action1<List<Shop>>() {
            @Override
            public void call(List<Shop> value) {
                shops = value;
                emit();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                // Errors reach the subscriber only when one is set; otherwise they are dropped.
                // Passing an error handler also keeps the source from failing without one.
                if (subscriber != null) subscriber.onError(error);
            }
        });
    }

    @Override
    public void subscribe(Subscriber<List<Shop>> subscriber) {
        // Replaces any earlier subscriber; nothing is emitted now, so the first value arrives with
        // the next source emission or search.
        this.subscriber = subscriber;
    }

    @Override
    public void search(String query) {
        this.query = query;
        // With the local strategy a search re-filters the stored list at once; with the remote
        // strategy the query is only stored and applies to the next list the source sends.
        if (shops != null && !strategy.isRemote()) {
            emit();
        }
    }

    @Override
    public void clear() {
        // Resets everything, including the query, so a reused loader starts like a new one.
        unsubscribeSource();
        subscriber = null;
        shops = null;
        query = "";
    }

    private void emit() {
        if (subscriber != null) subscriber.onNext(filter.filter(shops, query));
    }

    private void unsubscribeSource() {
        if (sourceSubscription != null) sourceSubscription.unsubscribe();
        sourceSubscription = null;
    }
}
