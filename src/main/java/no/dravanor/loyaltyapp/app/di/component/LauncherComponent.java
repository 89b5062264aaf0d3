/*
 * Entry point that fills a LauncherActivity's fields from the app graph.
 */
package no.dravanor.loyaltyapp.app.di.component;

import no.dravanor.loyaltyapp.app.LauncherActivity;

public interface LauncherComponent {
    void inject (LauncherActivity activity);
}
