/*
 * An Rx predicate that ignores the event it is given and answers only from the validity date fixed
 * at creation.
 */
package no.dravanor.loyaltyapp.components.coupons.util;

import java.util.Calendar;
import java.util.Date;

import rx.functions.Func1;

/**
 * Keeps a coupon event while the coupon is valid: its validity date is today or later, or it has
 * none.
 */
public final class ValidityMapper implements Func1<Object, Boolean> {
    private final Date validity;

    private ValidityMapper(Date validity) {
        this.validity = validity;
    }

    public static ValidityMapper create(Date validity) {
        return new ValidityMapper(validity);
    }

    @Override
    public Boolean call(Object event) {
        if (validity == null) {
            return true;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // today is local midnight in the default time zone. A validity at any time today is not
        // before it and passes, while one at 23:59 yesterday is before it and fails.
        return !validity.before(today.getTime());
    }
}
