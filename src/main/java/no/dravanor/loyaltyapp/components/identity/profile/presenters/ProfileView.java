/*
 * Empty marker interface implemented by ProfileDataPresenter; it declares no methods.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

public interface ProfileView {}
