/*
 * A single shared zip function builds a ResponsePair from the info and link responses. It holds no
 * state, so one instance serves every zip. The argument order must match createObservable: info
 * first, then link.
 */
package no.dravanor.loyaltyapp.components.referfriend.interactors;

import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignInfoRRO;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignLinkRRO;

import retrofit2.Response;

import rx.functions.Func2;

final class ResponsePairZipper implements Func2 {
    private static final ResponsePairZipper INSTANCE = new ResponsePairZipper();

    public static Func2 getInstance() {
        return INSTANCE;
    }

    private ResponsePairZipper() {

    }

    @Override
    public Object call(Object info, Object link) {
        // Unchecked casts. A swapped source order in zip would pass a mismatched Response into
        // each field.
        return new ReferFriendInteractorImpl.ResponsePair(
                (Response<RafCampaignInfoRRO>) info,
                (Response<RafCampaignLinkRRO>) link);
    }
}
