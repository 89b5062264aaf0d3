package no.dravanor.loyaltyapp.components.app_linking.deeplink2;

import android.support.v4.app.TaskStackBuilder;

/**
 * Runnable which runs the wrapped task stack builder.
 */
final class DeepLinkStartRunnable implements Runnable {

    private final TaskStackBuilder taskBuilder;

    private DeepLinkStartRunnable(TaskStackBuilder taskBuilder) {
        this.taskBuilder = taskBuilder;
    }

    /**
     * Returns the wrapper as a plain Runnable. taskBuilder.startActivities() is deferred until whoever holds
     * this calls run().
     */
    public static Runnable create(TaskStackBuilder taskBuilder) {
        return new DeepLinkStartRunnable(taskBuilder);
    }

    @Override
    public void run() {
        taskBuilder.startActivities();
    }
}
