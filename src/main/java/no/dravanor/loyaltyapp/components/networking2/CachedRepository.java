package no.dravanor.loyaltyapp.components.networking2;

import rx.functions.Action1;
import rx.functions.Func0;

/**
 * with cache
 * - in memory cache [cache]
 * <p/>
 * with data source check:
 * - check whether data source is available
 * - if not, emit NetworkUnavailableException
 **/
public abstract class CachedRepository<E extends DataAvailabilityChecker> {
    protected final E dataChecker;

    protected CachedRepository(E dataChecker) {
        this.dataChecker = dataChecker;
    }

    /**
     * Each call returns a new, independent InMemoryCache. Subclasses can override this to change
     * storage.
     */
    protected <T> Cache<T> createCache() {
        return new InMemoryCache<T>();
    }

    protected E getDataChecker() {
        return this.dataChecker;
    }

    protected <T> rx.Observable<T> withCache(Cache<T> cache, Func0<rx.Observable<T>> function) {
        // Any exception from cache.get, not only CacheItemNotFoundException, is wrapped with
        // rx.Observable.error. A failing read therefore never throws out of withCache.
        Func0<rx.Observable<T>> cacheReader = () -> {
            try {
                return rx.Observable.just(cache.get());
            } catch (Exception e) {
                return rx.Observable.error(e);
            }
        };
        // cache::put is passed in as the model action.
        return withCache(cacheReader, function, cache::put);
    }

    /**
     * The handler given to onErrorResumeNext discards the local error without checking its type and always goes to
     * remoteSource through the availability check.
     */
    protected <T> rx.Observable<T> withCache(Func0<rx.Observable<T>> localSource, Func0<rx.Observable<T>> remoteSource, Action1<T> model) {
        return localSource.call()
                .onErrorResumeNext(error -> withDataSourceAvailabilityCheck(remoteSource))
                .doOnNext(model);
    }

    /**
     * Availability is checked at call time. When it fails, function is never invoked and a
     * NetworkUnavailableException is wrapped instead.
     */
    protected <T> rx.Observable<T> withDataSourceAvailabilityCheck(Func0<rx.Observable<T>> function) {
        if (dataChecker.isAvailable())
            return function.call();
        else
            return rx.Observable.error(new NetworkUnavailableException());
    }
}
