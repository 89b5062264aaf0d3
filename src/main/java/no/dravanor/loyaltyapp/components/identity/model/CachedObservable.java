/*
 * Lets several callers share one run of a source Observable. The first execute subscribes to the
 * source on the given schedulers and forwards its values into a BehaviorSubject, and each caller
 * observes that subject. reset drops the source subscription and completes the old subject, so the
 * next execute starts a fresh run.
 */
package no.dravanor.loyaltyapp.components.identity.model;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Shares one source subscription among all execute callers until reset.
 */
public abstract class CachedObservable<T> extends SchedulingUseCase<T>{
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so late callers still get
     * the current result.
     */
    private rx.subjects.BehaviorSubject<T> subject;

    private rx.subscriptions.CompositeSubscription subscriptions;

    private class SubjectForwarder extends Subscriber<T> {
        private final rx.subjects.Subject<T, T> subject;

        public SubjectForwarder(rx.subjects.Subject<T, T> subject) {
            this.subject = subject;
        }

        /**
         * Completion of the source is not passed on, so the subject stays open and keeps replaying
         * its last value to later execute callers.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // An error ends the subject, and callers that subscribe after it receive that error.
            this.subject.onError(e);
        }

        @Override
        public void onNext(T t) {
            this.subject.onNext(t);
        }
    }

    public CachedObservable(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        subject = rx.subjects.BehaviorSubject.create();
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Unsubscribes from the source and completes the current subject so its observers finish. It
     * then swaps in a new subject, so the next execute subscribes to the source again.
     */
    public void reset() {
        if (subscriptions.hasSubscriptions()) {
            subscriptions.clear();
        }
        if (!subject.hasCompleted()) {
            subject.onCompleted();
        }
        subject = rx.subjects.BehaviorSubject.create();
    }

    // Subscribes to the source only once and hands out the cached subject to every caller.
    @Override
    public Observable<T> execute() {
        // The composite keeps the source subscription until reset clears it, so this check holds
        // across calls.
        if (!subscriptions.hasSubscriptions()) {
            subscriptions.add(createObservable().subscribeOn(subscribeScheduler).observeOn(observeScheduler).subscribe(new SubjectForwarder(subject)));
        }
        return subject.asObservable();
    }
}
