package no.dravanor.loyaltyapp.components.vcs;

/**
 * Provides the VCS configuration.
 */
public interface VcsResourceProvider {


    /**
     * Supplies the VcsApi2 whose check interval UpdateCheckPolicy reads.
     */
    VcsApi2 getResources();


}
