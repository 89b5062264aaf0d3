/*
 * Requests campaign info and the share link together and pairs their raw responses. Each pair goes
 * through dispatch, which ends in success, re-authentication or an error. The requests run on the
 * io scheduler, and results arrive on the Android main thread through UseCase.observe. A 460 from
 * either call registers with the Authenticator, and a successful login reruns both requests. load
 * must be called first, because it stores the listener that every path reports to.
 */
package no.dravanor.loyaltyapp.components.referfriend.interactors;

import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.referfriend.api.ReferFriendApi;
import no.dravanor.loyaltyapp.components.referfriend.api.ReferFriendManager;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignInfoRRO;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignLinkRRO;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class ReferFriendInteractorImpl
        extends UseCase<ReferFriendInteractorImpl.ResponsePair>
            implements ReferFriendInteractor {

    /**
     * Keeps both raw responses together so dispatch can compare their status codes before any body
     * is read.
     */
    static class ResponsePair {
        public Response<RafCampaignInfoRRO> infoResponse;
        public Response<RafCampaignLinkRRO> linkResponse;
        public ResponsePair(Response<RafCampaignInfoRRO> infoResponse,
                            Response<RafCampaignLinkRRO> linkResponse) {
            this.infoResponse = infoResponse;
            this.linkResponse = linkResponse;
        }
    }

    /**
     * Not final because load replaces it, and the last listener given to load receives every later
     * callback, including those after re-authentication.
     */
    private ReferFriendListener listener;
    private final ReferFriendManager referFriendManager;
    private final Authenticator identityProvider;

    public ReferFriendInteractorImpl(
            ReferFriendManager referFriendManager,
            Authenticator identityProvider) {
        // Network work runs on the io scheduler, and listener callbacks are delivered on the
        // Android main thread.
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.referFriendManager = referFriendManager;
        this.identityProvider = identityProvider;
    }

    void onError(Throwable e) {
        this.listener.onError(e);
    }

    void dispatch(ResponsePair data) {
        // Order of checks: both succeed, then 460 on either response, then 404 on info only, then
        // a generic error. Info 404 with link 460 therefore re-authenticates instead of raising
        // NoCampaignException.
        if (data.infoResponse.isSuccessful() && data.linkResponse.isSuccessful()) {
            notifySuccess(data);
        }
        else if (data.infoResponse.code() == ReferFriendApi.HTTP_STATUS_MEMBER_NOT_AUTHORIZED
                || data.linkResponse.code() == ReferFriendApi.HTTP_STATUS_MEMBER_NOT_AUTHORIZED) {
            ensureAuthenticated();
        } else if (data.infoResponse.code() == ReferFriendApi.HTTP_STATUS_NO_CAMPAIGN) {
            onError(new NoCampaignException());
        } else {
            // The failed info response is reported first, and otherwise the link response. Info
            // 200 with link 500 yields an HttpException carrying the link's 500.
            onError(!data.infoResponse.isSuccessful()
                    ? new HttpException(data.infoResponse)
                    : new HttpException(data.linkResponse));
        }
    }

    /**
     * The returned Subscription is discarded, so nothing here can cancel a load in progress.
     */
    private void subscribe(Observable<ResponsePair> observable) {
        observable.subscribe(
                ResultConsumer.create(this),
                ErrorConsumer.create(this));
    }

    private void notifySuccess(ResponsePair data) {
        ReferFriendResult result = new ReferFriendResult(
                data.infoResponse.body(),
                data.linkResponse.body());
        this.listener.onSuccess(result);
    }

    // Reloads both requests once the member has been authenticated again.
    private void ensureAuthenticated() {
        // On success it calls observe() again, which builds fresh requests that carry the new
        // token because the manager formats it at each call.
        this.identityProvider.register(new Authenticator.Listener() {
            @Override
            public void onSuccess() {
                subscribe(observe());
            }

            @Override
            public void onError(Throwable cause) {
                ReferFriendInteractorImpl.this.onError(cause);
            }

            @Override
            public void onCancel() { listener.onComplete(); }
        });
    }

    @Override
    protected Observable<ResponsePair> createObservable() {
        // zip emits one pair once each source has emitted. If either source errors, the combined
        // Observable errors, and ErrorConsumer receives the Throwable.
        return Observable.zip(
                referFriendManager.getCampaignInfo(),
                referFriendManager.getLink(),
                ResponsePairZipper.getInstance());
    }

    @Override
    public void load(ReferFriendListener referFriendListener) {
        // The listener is stored before subscribing so that results and errors have a target.
        this.listener = referFriendListener;
        this.subscribe(this.observe());
    }
}
