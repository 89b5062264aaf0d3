/*
 * Creates an ActivityInjector bound to the given activity-level AppLinkingModule.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.component;

import no.dravanor.loyaltyapp.components.app_linking.di.module.AppLinkingModule;

public interface AppLinkingSubcomponent {
    ActivityInjector plus(AppLinkingModule module);
}
