package no.dravanor.loyaltyapp.components.vcs;

import android.app.Application;

import no.dravanor.loyaltyapp.components.vcs.di.component.VcsAppComponent;
import no.dravanor.loyaltyapp.components.vcs.di.VcsComponentHolder;

/**
 * Simple class for interacting with Vcs lib from outside.
 */
public class Vcs {

    /**
     * Stays null until init runs. It is only ever replaced, never cleared, so calling init again
     * swaps in the component for the new application.
     */
    private static VcsAppComponent component;

    /**
     * Initializes Vcs library.
     *
     * @param parent application from where Vcs is initialized.
     */
    public static void init(Application parent) {
        // Must run before shouldCheckForUpdate, which throws otherwise.
        component = VcsComponentHolder.getAppComponent(parent);
    }

    /**
     * Checks if network is available and the check is due or a forced update is pending.
     *
     * @return {@code true} if update checking is needed, {@code false} otherwise.
     */
    public static boolean shouldCheckForUpdate() {
        // Fails fast with a message instead of a bare NullPointerException from the component call
        // below.
        if (component == null) {
            throw new NullPointerException(
                    "Please initialize VCS in App.java onCreate() with Vcs.init(app) if you want to use this!");
        }

        return component.getVcsSettings().shouldCheckUpdate();
    }

}
