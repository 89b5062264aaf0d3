/*
 * Contract for loading refer-a-friend data. load takes the listener that receives every outcome.
 * ReferFriendResult bundles the two parsed bodies delivered on success.
 */
package no.dravanor.loyaltyapp.components.referfriend.interactors;

import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignInfoRRO;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignLinkRRO;

public interface ReferFriendInteractor {

    void load(ReferFriendListener referFriendListener);

    /**
     * Each field is the Retrofit body of a successful response and may be null if that body was
     * empty.
     */
    class ReferFriendResult {
        public RafCampaignInfoRRO campaignInfo;
        public RafCampaignLinkRRO campaignLink;

        public ReferFriendResult(RafCampaignInfoRRO campaignInfo, RafCampaignLinkRRO campaignLink) {
            this.campaignInfo = campaignInfo;
            this.campaignLink = campaignLink;
        }
    }
}
