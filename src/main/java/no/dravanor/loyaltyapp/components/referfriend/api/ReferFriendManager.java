/*
 * Builds the two refer-a-friend requests. The API key, session token and locale language are read
 * from the component config at each call, so later calls pick up a changed session or locale. Each
 * request is handed to the inherited network availability check. When there is no session, getLink
 * returns an Observable of a single null response instead of making a request.
 */
package no.dravanor.loyaltyapp.components.referfriend.api;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.networking2.NetworkCachedRepository;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignInfoRRO;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignLinkRRO;

import retrofit2.Response;

import rx.Observable;

public class ReferFriendManager extends NetworkCachedRepository {
    private ReferFriendApi api;
    private ReferFriendComponent config;

    public ReferFriendManager(
            NetworkAvailabilityChecker networkAvailabilityChecker,
            ReferFriendApi api,
            ReferFriendComponent config) {
        super(networkAvailabilityChecker);
        this.api = api;
        this.config = config;
    }
    
    public Observable<Response<RafCampaignInfoRRO>> getCampaignInfo() {
        // The token is read and formatted on every call and never cached, so a reload after
        // re-authentication sends the new token.
        String authorization = String.format(ReferFriendApi.AUTHORIZATION_HEADER_FORMAT, config.getSessionProvider().getSession().getToken());
        // The API call is passed as a lambda rather than made here, which lets the inherited
        // availability check decide when the request is created.
        return withDataSourceAvailabilityCheck(() -> api.getCampaignInfo(config.getApiKey(), authorization, config.getLocale().getLanguage()));
    }


    public Observable<Response<RafCampaignLinkRRO>> getLink() {
        // With no session, the link is never requested. Callers then receive a null Response, not
        // an HTTP error, and must handle it.
        if (config.getSessionProvider().getSession() != null) {
            String authorization = String.format(ReferFriendApi.AUTHORIZATION_HEADER_FORMAT, config.getSessionProvider().getSession().getToken());
            return withDataSourceAvailabilityCheck(() -> api.getLink(config.getApiKey(), authorization, config.getLocale().getLanguage()));
        } else
            return Observable.just((Response<RafCampaignLinkRRO>) null);

    }
}
