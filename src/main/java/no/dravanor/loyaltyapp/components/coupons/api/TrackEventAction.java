/*
 * Subscriber action used by CouponsRepository.trackCoupon that casts each emitted item to
 * CouponEvent and passes it to the tracker given at creation. trackCoupon subscribes to
 * Observable.just without a scheduler, so this runs synchronously, once per event that passes the
 * filter.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.tracking.CouponEvent;
import no.dravanor.loyaltyapp.components.coupons.tracking.CouponEventsTracker;

final class TrackEventAction implements rx.functions.Action1 {
    private final CouponEventsTracker tracker;

    private TrackEventAction(CouponEventsTracker tracker) {
        this.tracker = tracker;
    }

    public static rx.functions.Action1 create(CouponEventsTracker tracker) {
        return new TrackEventAction(tracker);
    }

    @Override
    public void call(Object arg) {
        CouponEvent event = (CouponEvent) arg;
        tracker.track(event);
    }
}
