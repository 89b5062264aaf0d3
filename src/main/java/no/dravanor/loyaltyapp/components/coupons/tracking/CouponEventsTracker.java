/*
 * Wraps one BehaviorSubject: track() pushes events and getEvents() hands them out.
 */
package no.dravanor.loyaltyapp.components.coupons.tracking;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * App-wide store of coupon activations: open coupon lists follow it to update their cells. A new
 * subscriber gets the latest event first.
 */
public class CouponEventsTracker {
    /**
     * Until the first track() call, a new subscriber receives nothing.
     */
    private final BehaviorSubject<CouponEvent> events = BehaviorSubject.create();

    public void track(CouponEvent event) {
        events.onNext(event);
    }

    public Observable<CouponEvent> getEvents() {
        // asObservable hides the subject, so subscribers cannot push events themselves.
        return events.asObservable();
    }
}
