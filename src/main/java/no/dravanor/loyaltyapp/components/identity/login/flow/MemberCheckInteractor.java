/*
 * Resolves a typed phone number to an account. resolveAccount stores the details in the
 * credentials field and subscribes to the member-existence request; ExistMapper pairs the response
 * with those details for handleMemberExist. A known member who can log in gets a one-time
 * password, while anyone else goes through the registration flow and then a registration-password
 * request. Each HTTP result is posted as an event on the bus. Every step shares the credentials
 * field, so each handler reads whatever value the latest resolveAccount call stored.
 */
package no.dravanor.loyaltyapp.components.identity.login.flow;

import android.util.Pair;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;
import no.dravanor.loyaltyapp.components.identity.model.SchedulingUseCase;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationRequestContract;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class MemberCheckInteractor extends SchedulingUseCase<Response<MemberExistRRO>>
        implements AccountResolver
{

    private final IdentityClient identityApi;
    private final EventBus eventBus;
    private final AnalyticsTracker analytics;
    private final RegistrationRequestContract registrationFlow;
    /**
     * Package-private so that ExistMapper can read it; only resolveAccount assigns it.
     */
    AccountDetails credentials;

    public MemberCheckInteractor(IdentityClient identityApi, EventBus eventBus,
                                 AnalyticsTracker analytics,
                                 RegistrationRequestContract registrationFlow) {
        // The existence request runs on the io scheduler and delivers on the Android main thread;
        // the follow-up requests subscribe with subscribeScheduler and observeScheduler from the
        // base class.
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.identityApi = identityApi;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.registrationFlow = registrationFlow;
    }

    @Override
    protected Observable<Response<MemberExistRRO>> createObservable() {
        return identityApi.checkMemberExist(credentials);
    }

    void handleMemberExist(Pair<Response<MemberExistRRO>, AccountDetails> result) {
        Response<MemberExistRRO> existResponse = result.first;
        AccountDetails account = result.second;
        // Example: a 200 with existAndCanLogin true sends a one-time password, a 200 with false
        // starts registration, and a 422 posts a conflict. Any other code, such as 404 or 500, is
        // wrapped in an HttpException and passed to handleError.
        if (existResponse.isSuccessful() && existResponse.body().existAndCanLogin()) {
            analytics.trackExistingMember();
            identityApi.sendOneTimePassword(account)
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(ExistResponseAction.create(this), RegisterErrorAction.create(this));
        } else if (existResponse.isSuccessful() && !existResponse.body().existAndCanLogin()) {
            analytics.trackNewMember();
            // The callback goes on only when registration succeeds, by requesting a registration
            // password.
            registrationFlow.register(new RegistrationCallback());
        } else if (existResponse.code() == 422) {
            eventBus.post(new AccountConflictEvent(account));
        } else {
            handleError(new HttpException(existResponse));
        }
    }

    void handleError(Throwable error) {
        eventBus.post(new AccountFailureEvent(error));
    }

    void handleCreateResponse(Response<ResponseBody> result) {
        if (result.isSuccessful()) {
            // The event carries the stored credentials, not anything from the response body.
            eventBus.post(new AccountSuccessEvent(credentials));
        } else if (result.code() == 422) {
            eventBus.post(new AccountConflictEvent(credentials));
        } else {
            handleError(new HttpException(result));
        }
    }

    private void handleUpdateResponse(Response<ResponseBody> result) {
        if (result.isSuccessful()) {
            // Unlike handleCreateResponse, success here posts AccountSelectedEvent, which makes
            // the presenter show the account.
            eventBus.post(new AccountSelectedEvent(credentials));
        } else if (result.code() == 422) {
            eventBus.post(new AccountConflictEvent(credentials));
        } else {
            handleError(new HttpException(result));
        }
    }

    private void subscribeMemberExist(Observable<Response<MemberExistRRO>> observable) {
        observable
                .map(ExistMapper.create(this))
                .subscribe(PairAction.create(this),
                        ExistErrorAction.create(this));
    }

    @Override
    public void resolveAccount(AccountDetails accountDetails) {
        credentials = accountDetails;
        subscribeMemberExist(execute());
    }

    class RegistrationCallback implements RegistrationRequestContract.RequestCallback {

        private RegistrationCallback() {}

        @Override
        public void onError(Throwable throwable) {
            handleError(throwable);
        }

        @Override
        public void onSuccess(MemberSchemaRRO memberSchemaRRO) {
            // Sends the credentials field; the member schema passed in is not used.
            identityApi.sendRegistrationPassword(credentials)
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(response -> handleUpdateResponse(response),
                            error -> handleError(error));
        }
    }

}
