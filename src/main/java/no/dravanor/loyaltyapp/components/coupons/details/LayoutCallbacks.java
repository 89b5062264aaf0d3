/*
 * Defers an action until a view has a size, either running it at once or through a one-shot global
 * layout listener.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs work that needs a view's size: at once when the view is laid out, else after its next
 * layout pass.
 */
final class LayoutCallbacks {

    private LayoutCallbacks() {
    }

    static void runAfterLayout(final View view, final Runnable action) {
        // isLaidOut is true once the view has been through a layout since it was last attached, so
        // its size can be read now.
        if (ViewCompat.isLaidOut(view)) {
            action.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before running the action, so the action runs once
                // and not after every later layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }
}
