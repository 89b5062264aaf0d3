/*
 * Implemented by the Application so the welcome screen can get its config.
 */
package no.dravanor.loyaltyapp.components.welcome;

public interface WelcomeComponent {

  WelcomeConfig getWelcomeComponent();

}
