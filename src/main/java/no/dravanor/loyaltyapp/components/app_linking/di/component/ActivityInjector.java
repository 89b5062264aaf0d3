/*
 * Fills the injected members of an AppLinkingActivity from the component graph.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.component;

import no.dravanor.loyaltyapp.components.app_linking.AppLinkingActivity;

public interface ActivityInjector {
    void inject(AppLinkingActivity activity);
}
