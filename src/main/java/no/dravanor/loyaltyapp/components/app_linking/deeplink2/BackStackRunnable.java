package no.dravanor.loyaltyapp.components.app_linking.deeplink2;

import android.support.v4.app.al;

/**
 * Runnable which runs the wrapped task stack builder.
 */
final class BackStackRunnable implements Runnable {

    private final al taskBuilder;

    /**
     * Private, so instances come only from create, which returns them typed as a plain Runnable.
     */
    private BackStackRunnable(al taskBuilder) {
        this.taskBuilder = taskBuilder;
    }

    public static Runnable create(al taskBuilder) {
        return new BackStackRunnable(taskBuilder);
    }

    @Override
    public void run() {
        taskBuilder.a();
    }
}
