package no.dravanor.loyaltyapp.components.articles;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.subjects.Subject;

/**
 * A base class that abstracts away the handling of {@link Subject}s, or
 * shared {@link Observable}s. Instances of this class emit from a subject
 * in their 'observe()' method, rather than from their internal Observable.
 *
 * Calling 'reset()' completes the subject and drops the subscription to
 * the internal Observable, so the next 'observe()' subscribes to it again.
 *
 * @param <T> The type of the internal Observable.
 */
public abstract class CachedObservable<T> extends BaseObservable<T> {

    /**
     * reset() replaces this, so only observe() calls made afterwards use the new one.
     */
    private rx.subjects.BehaviorSubject<T> subject = rx.subjects.BehaviorSubject.create();
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public CachedObservable(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    /**
     * Clear the cached emissions and internal observable.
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

    /**
     * Create the internal observable and leave it ready for emissions.
     */
    @Override
    public Observable<T> observe() {
        if (!subscriptions.hasSubscriptions()) {
            // The forwarder keeps the subject that is current at this call, not the field.
            subscriptions.add(createObservable()
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(new SubjectForwarder(subject)));
        }
        return subject.asObservable();
    }

    /**
     * Passes items and errors from the internal observable on to the subject.
     */
    private class SubjectForwarder extends Subscriber<T> {

        private final Subject<T, ?> subject;

        public SubjectForwarder(Subject<T, ?> subject) {
            this.subject = subject;
        }

        /**
         * Within this class, only reset() completes the subject, so it stays open after the source
         * finishes.
         */
        @Override
        public void onCompleted() {
            // completion of the source is not forwarded to the subject
        }

        @Override
        public void onError(Throwable e) {
            subject.onError(e);
        }

        @Override
        public void onNext(T t) {
            subject.onNext(t);
        }
    }
}
