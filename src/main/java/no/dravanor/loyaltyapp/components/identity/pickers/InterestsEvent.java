package no.dravanor.loyaltyapp.components.identity.pickers;

/**
 * This event is posted whenever the interests picker trigger is clicked.
 */
public class InterestsEvent {
}
