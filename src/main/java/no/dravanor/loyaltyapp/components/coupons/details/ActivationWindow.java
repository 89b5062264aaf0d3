/*
 * Derives the countdown's progress and remaining time from the activation start and the wall
 * clock, so both are recomputed on every call.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import java.util.Date;

/**
 * The countdown that follows an activation: it starts at the activation date and lasts the
 * configured number of seconds.
 */
class ActivationWindow {
    private final Date start;
    private final long durationMillis;

    ActivationWindow(Date start, int seconds) {
        this.start = start;
        // The multiplication is done in long. For example, 3,000,000 seconds would overflow an int
        // at 3,000,000,000 ms but fits in a long.
        this.durationMillis = seconds * 1000L;
    }

    /** The part of the window that has passed: 0 at the start, 1 (or more) at the end. */
    double getProgress() {
        long elapsed = System.currentTimeMillis() - start.getTime();
        // For a 30-second window with 15 s elapsed, this gives 15000 / 30000.0 = 0.5. A start in
        // the future clamps to 0. For a zero-second window the double division gives NaN at the
        // start and infinity after it.
        return Math.max(0, elapsed) / (double) durationMillis;
    }

    long getRemainingMillis() {
        // Clamped at zero, so the value stays 0 once the window has ended, never negative.
        return Math.max(0, start.getTime() + durationMillis - System.currentTimeMillis());
    }
}
