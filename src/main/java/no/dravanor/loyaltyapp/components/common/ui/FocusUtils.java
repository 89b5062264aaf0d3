/*
 * Drops input focus inside a view hierarchy and closes the soft keyboard. clearFocus always ends
 * by hiding the keyboard, whether or not anything held focus.
 */
package no.dravanor.loyaltyapp.components.common.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FocusUtils {

    private FocusUtils() {
    }

    /**
     * Drops the focus held anywhere inside the view and closes the keyboard.
     */
    public static void clearFocus(View view) {
        View focused = view.findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        hideKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Flags 0 hides the keyboard even when the user opened it explicitly, unlike
            // HIDE_IMPLICIT_ONLY.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
