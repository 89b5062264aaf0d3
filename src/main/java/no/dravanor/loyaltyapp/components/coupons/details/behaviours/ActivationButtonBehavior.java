/*
 * Keeps the last activation state and the button that CoordinatorLayout laid out.
 * setActivationEnabled animates the known button to the new alpha. onLayoutChild applies the
 * stored state without animation the first time it sees a child, so a state set before layout is
 * not lost.
 */
package no.dravanor.loyaltyapp.components.coupons.details.behaviours;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Behaviour of the activation button: it fades out while activation is not possible and back in
 * when it is.
 */
public class ActivationButtonBehavior extends CoordinatorLayout.Behavior<View> {
    private static final float DISABLED_ALPHA = 0.4f;

    private View button;
    /**
     * Defaults to enabled, so a button laid out before any call shows fully opaque.
     */
    private boolean activationEnabled = true;

    public ActivationButtonBehavior() {
    }

    public ActivationButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivationEnabled(boolean enabled) {
        activationEnabled = enabled;
        if (button != null) {
            button.animate().alpha(enabled ? 1f : DISABLED_ALPHA).start();
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Only a new child gets its alpha set directly; a relayout of the same child leaves a
        // running fade alone.
        if (button != child) {
            button = child;
            child.setAlpha(activationEnabled ? 1f : DISABLED_ALPHA);
        }
        // Returning false lets CoordinatorLayout lay out the child in its usual way.
        return false;
    }
}
