/*
 * Exposes the AppLinking configuration from a dependency-injection component.
 */
package no.dravanor.loyaltyapp.components.app_linking;

public interface AppLinkingComponent {
    AppLinking getAppLinking();
}
