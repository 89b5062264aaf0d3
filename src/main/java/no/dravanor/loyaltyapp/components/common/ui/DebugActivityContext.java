/*
 * Writes the full stack trace to logcat under the tag DebugActivityContext, at the priority chosen
 * in the constructor.
 */
package no.dravanor.loyaltyapp.components.common.ui;

import android.util.Log;

/**
 * For debug builds: logs each failure with its stack trace at the given log priority and shows
 * the failure itself (class and message) instead of a friendly text.
 */
public class DebugActivityContext implements ActivityContext {

    /**
     * One of the android.util.Log priority constants, for example Log.WARN.
     */
    private final int priority;

    public DebugActivityContext(int priority) {
        this.priority = priority;
    }

    @Override
    public String getErrorMessage(Throwable throwable) {
        Log.println(priority, "DebugActivityContext", Log.getStackTraceString(throwable));
        // Throwable.toString gives, for example, "java.io.IOException: timeout".
        return String.valueOf(throwable);
    }
}
