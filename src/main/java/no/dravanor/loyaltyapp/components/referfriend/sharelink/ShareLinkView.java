/*
 * Callbacks the presenter drives on the share screen: open a share chooser, copy the link, or fill
 * in campaign text.
 */
package no.dravanor.loyaltyapp.components.referfriend.sharelink;

import no.dravanor.loyaltyapp.components.base.MvpView;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignInfoRRO;

public interface ShareLinkView extends MvpView {
    void showShareChooser(String shareLink);

    void copyToClipboard(String shareLink);

    void showCampaignInfo(RafCampaignInfoRRO campaignInfo);
}
