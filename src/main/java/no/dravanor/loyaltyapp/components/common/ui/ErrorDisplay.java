/*
 * A thin static wrapper over Toast, with one overload for literal text and one for a string
 * resource id. Like Toast.makeText, it needs a thread with a Looper, usually the main thread.
 */
package no.dravanor.loyaltyapp.components.common.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message over the current screen; duration is Toast.LENGTH_SHORT or LENGTH_LONG.
 */
public final class ErrorDisplay {

    private ErrorDisplay() {
    }

    public static void show(Context context, CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void show(Context context, int messageRes, int duration) {
        Toast.makeText(context, messageRes, duration).show();
    }
}
