/*
 * standard() is five minutes, 300000 ms; callers store a load time and ask isExpired.
 */
package no.dravanor.loyaltyapp.components.shops.cache;

import java.util.concurrent.TimeUnit;

/**
 * How long a loaded value stays fresh.
 */
public final class CacheTimeout {
    private final long millis;

    private CacheTimeout(long millis) {
        this.millis = millis;
    }

    public static CacheTimeout standard() {
        return new CacheTimeout(TimeUnit.MINUTES.toMillis(5));
    }

    public boolean isExpired(long loadedAtMillis) {
        // Strictly greater: exactly 300000 ms after loading is still fresh, and a load time of 0
        // reads as expired.
        return System.currentTimeMillis() - loadedAtMillis > millis;
    }
}
