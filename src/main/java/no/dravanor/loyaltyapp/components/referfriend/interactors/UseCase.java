package no.dravanor.loyaltyapp.components.referfriend.interactors;

import rx.c_2;
import rx.f_2;

/**
 * T is the result type. Subclasses supply the stream through createObservable.
 */
public abstract class UseCase<T> {
    protected final f_2 subscribeScheduler;
    protected final f_2 observeScheduler;

    public UseCase(f_2 subscribeScheduler, f_2 observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    protected abstract c_2<T> createObservable();

    /**
     * Each call builds a new stream through createObservable, so retries start fresh requests.
     */
    public c_2<T> observe() {
        return createObservable()
                .b(subscribeScheduler)
                .a(observeScheduler);
    }
}
