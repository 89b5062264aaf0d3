package no.dravanor.loyaltyapp.components.referfriend.interactors;

import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignInfoRRO;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignLinkRRO;

import retrofit2.Response;

import rx.b.f;

/**
 * Stateless, so one shared instance serves every load.
 */
final class ResponsePairZipper implements f {
    private static final ResponsePairZipper INSTANCE = new ResponsePairZipper();

    public static f getInstance() {
        return INSTANCE;
    }

    private ResponsePairZipper() {

    }

    @Override
    public Object a(Object o, Object o2) {
        return new ReferFriendInteractorImpl.ResponsePair(
                (Response<RafCampaignInfoRRO>) o,
                (Response<RafCampaignLinkRRO>) o2);
    }
}
