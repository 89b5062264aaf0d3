package no.dravanor.loyaltyapp.components.referfriend;

import no.dravanor.loyaltyapp.components.base.MvpView;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignInfoRRO;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignLinkRRO;

/**
 * The presenter passes required true when no consent is stored yet, on campaign load. It passes
 * false when re-showing stored consent text.
 */
public interface ReferFriendView extends MvpView {

    /**
     * show consent string
     *
     * @param consent  The consent text
     * @param required If user must agree
     */
    void showConsents(String consent, boolean required);

    /**
     * Show an error we encountered
     *
     * @param throwable The throwable exception containing the error
     */
    void showError(Throwable throwable);

    /**
     * Show user campaign information
     *
     * @param campaignInfo The campaign infomation
     * @param campaignLink The campaign link
     */
    void showCampaign(RafCampaignInfoRRO campaignInfo, RafCampaignLinkRRO campaignLink);

    /**
     * No campaign available
     */
    void showNoCampaign();

    /**
     * Show loading screen
     */
    void showLoading();

    /**
     * User not logged in
     */
    void showNotLoggedIn();

    /**
     * Share completed
     */
    void showShareComplete();

    /**
     * Show invite screen
     */
    void showInviteScreen();

}
