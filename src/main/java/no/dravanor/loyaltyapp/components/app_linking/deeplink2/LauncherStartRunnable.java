/*
 * Holds a task stack built by LauncherAppLinkHandler and starts its activities only when run() is
 * called; the private constructor leaves create() as the only way to get one.
 */
package no.dravanor.loyaltyapp.components.app_linking.deeplink2;

import android.support.v4.app.TaskStackBuilder;

/**
 * Runnable which runs the wrapped task stack builder.
 */
final class LauncherStartRunnable implements Runnable {

    private final TaskStackBuilder taskBuilder;

    private LauncherStartRunnable(TaskStackBuilder taskBuilder) {
        this.taskBuilder = taskBuilder;
    }

    public static Runnable create(TaskStackBuilder taskBuilder) {
        return new LauncherStartRunnable(taskBuilder);
    }

    @Override
    public void run() {
        taskBuilder.startActivities();
    }
}
