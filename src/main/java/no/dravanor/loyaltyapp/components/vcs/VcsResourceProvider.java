package no.dravanor.loyaltyapp.components.vcs;

/**
 * Provides the VCS configuration.
 */
public interface VcsResourceProvider {


    /**
     * Supplies the VcsConfig whose check interval UpdateCheckPolicy reads.
     */
    VcsConfig getResources();


}
