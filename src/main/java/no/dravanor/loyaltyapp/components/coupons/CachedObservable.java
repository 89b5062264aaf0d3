package no.dravanor.loyaltyapp.components.coupons;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.subjects.Subject;

/**
 * Values from createObservable are forwarded into the current subject, and reset swaps in a new
 * one.
 */
public abstract class CachedObservable<T> extends ThreadedObservable<T> {
    private rx.g.b_2 subscriptions;
    private rx.subjects.a_2<T> subject;

    public CachedObservable(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);

        this.subject = rx.subjects.a_2.i();
        this.subscriptions = new rx.g.b_2();
    }

    public void reset() {
        if (this.subscriptions.b()) {
            this.subscriptions.a();
        }

        if (!subject.k()) {
            subject.onCompleted();
        }

        // Observables handed out before reset stay on the old subject. Call observable() or load()
        // again to receive later values.
        this.subject = rx.subjects.a_2.i();
    }

    public Observable<T> observable() {
        return subject.d();
    }

    @Override
    public Observable<T> load() {
        boolean isLoading = !subscriptions.b();

        if (isLoading) {
            subscriptions.a(createObservable()
                    .b(this.subscribeScheduler)
                    .a(this.observeScheduler)
                    .b(new ForwardingSubscriber(subject)));
        }

        return subject.d();
    }

    /**
     * Passes values and errors to the subject given at creation, but not completion, so the
     * subject stays open after the source completes until reset completes it.
     */
    private class ForwardingSubscriber extends Subscriber<T> {
        private final Subject<T, ?> subject;

        public ForwardingSubscriber(Subject<T, ?> subject) {
            this.subject = subject;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            this.subject.onError(e);
        }

        @Override
        public void onNext(T t) {
            this.subject.onNext(t);
        }
    }

}
