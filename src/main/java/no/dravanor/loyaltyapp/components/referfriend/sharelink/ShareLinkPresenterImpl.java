/*
 * Holds the campaign link and turns the two button actions into view calls plus analytics events,
 * passing campaign text straight through to the view.
 */
package no.dravanor.loyaltyapp.components.referfriend.sharelink;

import no.dravanor.loyaltyapp.components.analytics.core.ReferAFriendAnalytics;
import no.dravanor.loyaltyapp.components.base.SubscribingPresenter;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignInfoRRO;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignLinkRRO;

public class ShareLinkPresenterImpl extends SubscribingPresenter<ShareLinkView> implements ShareLinkPresenter {

    /**
     * Null until setCampaignLink supplies a link; while it is null, shareLink and copyLink do
     * nothing and record nothing.
     */
    private String shareLink;
    private ReferAFriendAnalytics analytics;

    public ShareLinkPresenterImpl(ReferAFriendAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void shareLink() {
        // Analytics is recorded only when the share reaches a view, so a tap with no view or no
        // link is not counted.
        if (hasView() && shareLink != null) {
            analytics.trackLinkShared();
            getView().showShareChooser(shareLink);
        }
    }

    @Override
    public void setCampaignInfo(RafCampaignInfoRRO campaignInfo) {
        // Campaign info is not stored: if no view is attached it is dropped and has to be set
        // again later.
        if (hasView()) {
            getView().showCampaignInfo(campaignInfo);
        }
    }

    @Override
    public void setCampaignLink(RafCampaignLinkRRO campaignLink) {
        // A null campaignLink throws here; a null link field clears the stored link and disables
        // both actions.
        shareLink = campaignLink.link;
    }

    @Override
    public void copyLink() {
        if (hasView() && shareLink != null) {
            analytics.trackLinkCopied();
            getView().copyToClipboard(shareLink);
        }
    }

}
