/*
 * Calls deleteMember for the logged-in user name and reports the result as TokenEvents on the
 * EventBus. load runs the request through SchedulingUseCase's execute, which was given the io
 * scheduler and the Android main-thread scheduler. It subscribes SuccessAction and FailureAction,
 * which call back into handleResponse and postFailure. A 2xx response posts Success, HTTP 460
 * renews the token through the Authenticator and runs the request again, and any other status or
 * thrown error posts Failure. Only subscribers registered on the same EventBus see the outcome.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.model.SchedulingUseCase;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class TokenSubmitPresenter extends SchedulingUseCase<Response<Void>> implements TokenEvents {

    // ============================================================================================
    // Attributes
    // ============================================================================================

    private final IdentityClient identityApi;
    private final IdentityManager authenticator;
    /**
     * Bus that receives every outcome event; apart from the injected collaborators, this presenter
     * holds no state.
     */
    private final EventBus eventBus;
    private final Authenticator refreshTokenDelegate;

    // ============================================================================================
    // Constructors
    // ============================================================================================

    public TokenSubmitPresenter(IdentityClient identityApi, IdentityManager authenticator,
                                EventBus eventBus, Authenticator refreshTokenDelegate) {
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.identityApi = identityApi;
        this.authenticator = authenticator;
        this.eventBus = eventBus;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    // ============================================================================================
    // Handlers
    // ============================================================================================

    void postFailure(Throwable error) {
        eventBus.post(new TokenEvents.Failure(error));
    }

    /**
     * Example: a 204 posts Success, a 460 starts refreshAndRetry, and a 403 posts Failure wrapping
     * an HttpException built from that response.
     */
    void handleResponse(Response<Void> success) {
        /* isSuccessful() evaluates to true if HTTP code is within range of 200-300 */
        if (success.isSuccessful()) {
            eventBus.post(new TokenEvents.Success());
        } else if (success.code() == 460) {
            refreshAndRetry();
        } else {
            postFailure(new HttpException(success));
        }
    }

    /**
     * Each call starts a new subscription, and both load and every successful renewal call this,
     * so one load can run the request more than once.
     */
    private void subscribe(Observable<Response<Void>> response) {
        response.subscribe(SuccessAction.create(this), FailureAction.create(this));
    }

    // ============================================================================================
    // Refresh token
    // ============================================================================================

    /**
     * The auth token has expired, so renew it and send the request again on success.
     */
    private void refreshAndRetry() {
        // A new listener is registered on every 460, so repeated 460 responses cause repeated
        // renewals with no limit here. A cancelled renewal posts Cancelled rather than Failure.
        refreshTokenDelegate.register(new Authenticator.Listener() {

            @Override
            public void onSuccess() {
                /* now you're logged in again so try the request again with new token. */
                subscribe(execute());
            }

            @Override
            public void onError(Throwable error) {
                postFailure(error);
            }

            @Override
            public void onCancel() {
                eventBus.post(new TokenEvents.Cancelled());
            }
        });
    }

    // ============================================================================================
    // Public interface
    // ============================================================================================

    /**
     * Sends the request and posts the result to the event bus.
     */
    @Override
    public void load() {
        subscribe(execute());
    }

    // ============================================================================================
    // Observables
    // ============================================================================================

    @Override
    protected Observable<Response<Void>> createObservable() {
        // The user name comes from IdentityManager, and no isLoggedIn check is made here, unlike
        // the SMS and token presenters.
        return identityApi.deleteMember(authenticator.getUserName());
    }

}
