/*
 * Detects the soft keyboard on every global layout of an attached root view by measuring how far
 * the visible window frame ends above the view's bottom, and reports only open/closed transitions
 * to a Callback. attach registers the layout listener and resets state; detach reports hidden and
 * unregisters. The callback is invoked without a null check, so one must be set whenever a root
 * view is attached.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private boolean keyboardOpen;
    private View rootView;
    private Rect visibleFrame;
    /**
     * Gap in pixels beyond which the keyboard counts as open: 128 dp times the screen density,
     * e.g. 256 px at density 2.0.
     */
    private float keyboardThreshold;
    private Callback callback;

    public void reset() {
        // Unregisters first, while the callback is still set, because detach notifies it.
        detach();
        setCallback(null);
    }

    public void attach(View rootView) {
        float dp = 128;
        Resources resources = rootView.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * metrics.density;
        keyboardThreshold = px;

        keyboardOpen = false;
        visibleFrame = new Rect();
        this.rootView = rootView;
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void attach(View rootView, Callback callback) {
        setCallback(callback);
        attach(rootView);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void detach() {
        if (rootView != null) {
            // Reports hidden on every detach, even if the keyboard was already closed.
            callback.onKeyboardHidden();
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        // determine if the keyboard is open by measuring the distance
        boolean isOpen = (rootView.getBottom() - visibleFrame.bottom) > keyboardThreshold;

        // if open status has changed
        if (isOpen != keyboardOpen) {
            keyboardOpen = isOpen;
            if (keyboardOpen) {
                callback.onKeyboardShown();
            } else {
                callback.onKeyboardHidden();
            }
        }
    }

    public interface Callback {
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
