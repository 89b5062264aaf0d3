/*
 * Operations the share screen's fragment and button listeners call: two setters feed in campaign
 * text and the link, while shareLink and copyLink act on that link.
 */
package no.dravanor.loyaltyapp.components.referfriend.sharelink;

import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignInfoRRO;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignLinkRRO;

public interface ShareLinkPresenter extends MvpPresenter<ShareLinkView> {
    void shareLink();

    void setCampaignInfo(RafCampaignInfoRRO campaignInfo);

    void setCampaignLink(RafCampaignLinkRRO campaignLink);

    void copyLink();
}
