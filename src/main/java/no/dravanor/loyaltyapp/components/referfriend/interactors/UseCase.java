/*
 * Base class for use cases that produce an Observable. Subclasses build the stream in
 * createObservable, and observe applies the schedulers given to the constructor: subscribeOn for
 * the work and observeOn for delivery.
 */
package no.dravanor.loyaltyapp.components.referfriend.interactors;

import rx.Observable;
import rx.Scheduler;

public abstract class UseCase<T> {
    protected final Scheduler subscribeScheduler;
    protected final Scheduler observeScheduler;

    public UseCase(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    protected abstract Observable<T> createObservable();

    /**
     * Each call builds a new Observable through createObservable, so calling it again, as
     * re-authentication does, issues fresh requests.
     */
    public Observable<T> observe() {
        return createObservable()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }
}
