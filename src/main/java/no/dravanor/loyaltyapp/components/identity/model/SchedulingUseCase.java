package no.dravanor.loyaltyapp.components.identity.model;

import rx.c_2;
import rx.f_2;

/**
 * Both schedulers are fixed at construction and used for every execution.
 */
public abstract class SchedulingUseCase<T> {
    protected final f_2 observeScheduler;

    protected final f_2 subscribeScheduler;

    public SchedulingUseCase(f_2 subscribeScheduler, f_2 observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    protected abstract c_2<T> createObservable();

    /**
     * Calls createObservable again on each call, so every caller gets its own run of the source.
     */
    public c_2<T> execute2() {
        return createObservable().b(this.subscribeScheduler).a(this.observeScheduler);
    }
}
