package no.dravanor.loyaltyapp.components.identity.consents;

/**
 * Posted when the consents welcome page's Continue button is pressed.
 */
public class ContinueClickedEvent {
}
