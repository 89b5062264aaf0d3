/*
 * setSource is the only way in: each call cancels the previous load, decides whether the
 * repository's list must be dropped, then subscribes the sink to a fresh getShops. The same
 * ShopRepository, strategy and timeout serve every call.
 */
package no.dravanor.loyaltyapp.components.shops;

import java.util.List;

import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepository;
import no.dravanor.loyaltyapp.components.shops.cache.CacheStrategy;
import no.dravanor.loyaltyapp.components.shops.cache.CacheTimeout;
import no.dravanor.loyaltyapp.components.shops.cache.RxCacheProvider;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the shop list from the repository off the main thread and passes it, then its completion,
 * to the sink on the main thread. The remote strategy drops the repository's list once it is older
 * than the timeout, so the next load asks the server again.
 */
public class ApiShopsLoader implements RxCacheProvider<List<Shop>> {
    private final ShopRepository repository;
    private final CacheStrategy strategy;
    private final CacheTimeout timeout;

    private Subscription subscription;
    /**
     * Zero until the first invalidation, so with the remote strategy the first call always
     * refetches. It changes only when the list is invalidated, not on every load.
     */
    private long loadedAt;

    public ApiShopsLoader(ShopRepository repository, CacheStrategy strategy, CacheTimeout timeout) {
        this.repository = repository;
        this.strategy = strategy;
        this.timeout = timeout;
    }

    @Override
    public void setSource(Observer<List<Shop>> sink) {
        // Cancels any earlier load first, so two loads never feed the same sink.
        clear();
        // Example with the remote strategy and the five-minute timeout: loaded at 10:00, called
        // again at 10:06, so the list is dropped and loadedAt becomes 10:06. With the local
        // strategy only an invalid repository cache triggers this.
        if (!repository.isCacheValid() || (strategy.isRemote() && timeout.isExpired(loadedAt))) {
            repository.invalidateCache();
            loadedAt = System.currentTimeMillis();
        }
        subscription = repository.getShops()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sink);
    }

    @Override
    public void clear() {
        // Nulling the field makes a second clear a no-op.
        if (subscription != null) subscription.unsubscribe();
        subscription = null;
    }
}
