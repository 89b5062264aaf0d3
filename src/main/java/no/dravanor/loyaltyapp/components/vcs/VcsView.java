package no.dravanor.loyaltyapp.components.vcs;

import no.dravanor.loyaltyapp.components.base.MvpView;
import no.dravanor.loyaltyapp.components.vcs.api.rro.VersionDataRRO;

/**
 * Version Check System View
 * Describes Version Check functionality
 */
public interface VcsView extends MvpView {

    /**
     * Display some kind of message
     * @param message - Message to display
     */
    void showMessage(String message);

    /**
     * Display properly formatted version info
     * @param data version data
     */
    void showVersion(VersionDataRRO data);

    /**
     * Display properly formatted version update info
     * @param data version data
     */
    void showUpdate(VersionDataRRO data);

    /**
     * Show progressbar
     */
    void showLoading();

    /**
     * Stop showing progressbar
     */
    void hideLoading();

    /**
     * Show content
     */
    void showContent();
}
