/*
 * Lets the component obtain its VcsConfig from the host Application.
 */
package no.dravanor.loyaltyapp.components.vcs;

/**
 * Implemented by the Application, because VcsAppModule casts the application to this type.
 */
public interface VcsHostAppInterface {

    VcsConfig getVcsConfig();
}
