/*
 * Remembers whether the activity ever received an intent with the reorder-to-front flag and can
 * later move its task back to the front. handleIntent must see the intents the activity receives
 * before bringToFront runs. The flag is never reset, so one reordered intent keeps this behaviour
 * for the life of the instance.
 */
package no.dravanor.loyaltyapp.components.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Drawer navigation brings running screens forward with FLAG_ACTIVITY_REORDER_TO_FRONT. Since
 * KitKat, finishing such a reordered screen can drop the whole task to the background instead of
 * showing the screen below it; moving the task to the front again after finish() keeps the user
 * in the app.
 */
public class ActivityTaskMover {

    private final Activity activity;
    private boolean reorderedToFront;

    public ActivityTaskMover(Activity activity) {
        this.activity = activity;
    }

    public void handleIntent(Intent intent) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            reorderedToFront = true;
        }
    }

    public void bringToFront() {
        // Only an activity that came in reordered, on KitKat or later and not the root of its
        // task, moves the task; the move is flagged as not started by the user.
        if (reorderedToFront && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !activity.isTaskRoot()) {
            ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            manager.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        }
    }
}
