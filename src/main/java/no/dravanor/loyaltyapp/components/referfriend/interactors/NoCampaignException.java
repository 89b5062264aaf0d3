package no.dravanor.loyaltyapp.components.referfriend.interactors;

/**
 * Checked exception reported to the listener when the campaign info request returns HTTP 404.
 */
public class NoCampaignException extends Exception {
}
