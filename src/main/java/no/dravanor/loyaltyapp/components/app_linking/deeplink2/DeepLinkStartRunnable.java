package no.dravanor.loyaltyapp.components.app_linking.deeplink2;

import android.support.v4.app.al;

/**
 * Runnable which runs the wrapped task stack builder.
 */
final class DeepLinkStartRunnable implements Runnable {

    private final al taskBuilder;

    private DeepLinkStartRunnable(al taskBuilder) {
        this.taskBuilder = taskBuilder;
    }

    /**
     * Returns the wrapper as a plain Runnable. taskBuilder.a() is deferred until whoever holds
     * this calls run().
     */
    public static Runnable create(al taskBuilder) {
        return new DeepLinkStartRunnable(taskBuilder);
    }

    @Override
    public void run() {
        taskBuilder.a();
    }
}
