/*
 * Lets a subclass supply a source Observable, which observe() subscribes to on one scheduler and
 * delivers on the other. Each observe() call invokes createObservable again, so each caller gets a
 * new source.
 */
package no.dravanor.loyaltyapp.components.articles;

import rx.Observable;
import rx.Scheduler;

public abstract class BaseObservable<T> {

    protected final Scheduler subscribeScheduler;
    protected final Scheduler observeScheduler;

    public BaseObservable(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public Observable<T> observe() {
        return createObservable()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    protected abstract Observable<T> createObservable();
}
