/*
 * Shares one run of a source observable among many observers by feeding its items into a
 * BehaviorSubject, so a late observer still gets the latest item. load starts the source once on
 * the given schedulers; later calls just return the subject. reset unsubscribes, completes the
 * current subject and swaps in a fresh one, so observers must call observable again.
 */
package no.dravanor.loyaltyapp.components.coupons;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.subjects.Subject;

public abstract class CachedObservable<T> extends ThreadedObservable<T> {
    private rx.subscriptions.CompositeSubscription subscriptions;
    private rx.subjects.BehaviorSubject<T> subject;

    public CachedObservable(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);

        this.subject = rx.subjects.BehaviorSubject.create();
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    public void reset() {
        if (this.subscriptions.hasSubscriptions()) {
            this.subscriptions.clear();
        }

        if (!subject.hasCompleted()) {
            subject.onCompleted();
        }

        this.subject = rx.subjects.BehaviorSubject.create();
    }

    public Observable<T> observable() {
        return subject.asObservable();
    }

    @Override
    public Observable<T> load() {
        // True only while no subscription is held, so repeated load calls share one run until
        // reset clears the composite.
        boolean isLoading = !subscriptions.hasSubscriptions();

        if (isLoading) {
            subscriptions.add(createObservable()
                    .subscribeOn(this.subscribeScheduler)
                    .observeOn(this.observeScheduler)
                    .subscribe(new ForwardingSubscriber(subject)));
        }

        return subject.asObservable();
    }

    private class ForwardingSubscriber extends Subscriber<T> {
        private final Subject<T, ?> subject;

        public ForwardingSubscriber(Subject<T, ?> subject) {
            this.subject = subject;
        }

        /**
         * Completion is not passed on, so the subject stays open and keeps replaying its last item
         * until reset completes it.
         */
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
