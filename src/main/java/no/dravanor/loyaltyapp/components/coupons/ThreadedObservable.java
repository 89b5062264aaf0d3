/*
 * Subclasses supply the raw stream through createObservable. load wraps it so that subscription
 * work runs on one scheduler while items reach subscribers on the other.
 */
package no.dravanor.loyaltyapp.components.coupons;

import rx.Scheduler;
import rx.Observable;

/**
 * Base class that applies the given schedulers to the created stream.
 */
public abstract class ThreadedObservable<T> {

    protected final Scheduler subscribeScheduler;
    protected final Scheduler observeScheduler;

    public ThreadedObservable(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * createObservable is called again on every load, so nothing is cached between calls.
     */
    public Observable<T> load() {
        return createObservable()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    protected abstract Observable<T> createObservable();

}
