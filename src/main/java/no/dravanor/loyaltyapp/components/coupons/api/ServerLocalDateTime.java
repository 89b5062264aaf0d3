/*
 * A Date subclass marking server-local times.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A date and time as the offers server writes it: its local time, without a zone.
 */
public class ServerLocalDateTime extends Date {

    public ServerLocalDateTime() {
    }

    public ServerLocalDateTime(long time) {
        super(time);
    }

    public static SimpleDateFormat formatter() {
        // A new formatter is built on every call because one SimpleDateFormat is not safe to share
        // across threads; Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }
}
