package no.dravanor.loyaltyapp.components.identity.model;

import rx.c_2;
import rx.f_2;
import rx.i;

/**
 * Shares one source subscription among all execute2 callers until reset.
 */
public abstract class CachedObservable<T> extends SchedulingUseCase<T>{
    private rx.subjects.a_2<T> subject;

    private rx.g.b_2 subscriptions;

    private class SubjectForwarder extends i<T> {
        private final rx.subjects.c<T, T> subject;

        public SubjectForwarder(rx.subjects.c<T, T> subject) {
            this.subject = subject;
        }

        /**
         * Completion is not passed on, so the subject stays open after the source ends and later
         * callers still get it.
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

    public CachedObservable(f_2 subscribeScheduler, f_2 observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        subject = rx.subjects.a_2.i();
        subscriptions = new rx.g.b_2();
    }

    /**
     * Completes the current subject and swaps in a new one; callers holding the old one receive
     * nothing more.
     */
    public void reset() {
        if (subscriptions.b()) {
            subscriptions.a();
        }
        if (!subject.k()) {
            subject.onCompleted();
        }
        subject = rx.subjects.a_2.i();
    }

    // Subscribes to the source only once and hands out the cached subject to every caller.
    @Override
    public c_2<T> execute2() {
        if (!subscriptions.b()) {
            subscriptions.a(createObservable().b(subscribeScheduler).a(observeScheduler).b(new SubjectForwarder(subject)));
        }
        return subject.d();
    }
}
