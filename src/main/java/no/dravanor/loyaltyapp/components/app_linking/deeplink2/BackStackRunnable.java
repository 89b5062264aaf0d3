/*
 * Defers taskBuilder.startActivities() until run() is called, so a task stack built now can start
 * later; instances come only from the static create(), as the constructor is private.
 */
package no.dravanor.loyaltyapp.components.app_linking.deeplink2;

import android.support.v4.app.TaskStackBuilder;

/**
 * Runnable which runs the wrapped task stack builder.
 */
final class BackStackRunnable implements Runnable {

    private final TaskStackBuilder taskBuilder;

    private BackStackRunnable(TaskStackBuilder taskBuilder) {
        this.taskBuilder = taskBuilder;
    }

    public static Runnable create(TaskStackBuilder taskBuilder) {
        return new BackStackRunnable(taskBuilder);
    }

    @Override
    public void run() {
        taskBuilder.startActivities();
    }
}
