/*
 * Base for use cases: subclasses build the source in createObservable, and execute wraps it to
 * subscribe on one scheduler and deliver on another.
 */
package no.dravanor.loyaltyapp.components.identity.model;

import rx.Observable;
import rx.Scheduler;

public abstract class SchedulingUseCase<T> {
    protected final Scheduler observeScheduler;

    protected final Scheduler subscribeScheduler;

    public SchedulingUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    protected abstract Observable<T> createObservable();

    /**
     * Each call builds a new source, so every caller starts its own run; CachedObservable
     * overrides this to share one run.
     */
    public Observable<T> execute() {
        return createObservable().subscribeOn(this.subscribeScheduler).observeOn(this.observeScheduler);
    }
}
