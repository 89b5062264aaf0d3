/*
 * Pairs each activation step with an animation duration and an interpolator. The details view
 * takes the step so it can animate its changes in a way that fits that step.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Where the details screen is in an activation; each step animates its footer and button changes
 * over its own duration. INITIAL (the first load) does not animate.
 */
enum ActivationStep {
    /**
     * A duration of zero means changes on the first load appear at once.
     */
    INITIAL(0, new LinearInterpolator()),
    ACTIVATION(300, new AccelerateDecelerateInterpolator()),
    FINISHED(500, new DecelerateInterpolator());

    private final long duration;
    /**
     * Enum constants exist once, so each interpolator instance is shared by every use of its step.
     */
    private final Interpolator interpolator;

    ActivationStep(long duration, Interpolator interpolator) {
        this.duration = duration;
        this.interpolator = interpolator;
    }

    long getDuration() {
        return duration;
    }

    Interpolator getInterpolator() {
        return interpolator;
    }
}
