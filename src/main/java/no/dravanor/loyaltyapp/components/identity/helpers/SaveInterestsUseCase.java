/*
 * Sends a member's interests to the profile API and turns the answer into repository updates or
 * bus events; the constructor hands the io and Android main-thread schedulers to
 * SchedulingUseCase. save records the request in pendingInterests and starts execute; the response
 * reaches handleResponse through HandleResponseAction, and stream errors reach onError through
 * HandleErrorAction. Code 460 starts re-authentication, which on success sends the same
 * pendingInterests again.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.model.SchedulingUseCase;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class SaveInterestsUseCase extends SchedulingUseCase<Response<Void>> implements InterestsUpdater {
    private IdentityManager sessionStore;

    private InterestsRepository repository;

    private EventBus eventBus;

    /**
     * Read when the request is built and again when a success is stored, so both use whatever the
     * latest save wrote.
     */
    private ProfileInterests pendingInterests;

    private IdentityClient profileApi;

    private Authenticator authenticator;

    public SaveInterestsUseCase(IdentityClient profileApi,
                                IdentityManager sessionStore, EventBus eventBus,
                                InterestsRepository repository, Authenticator authenticator) {
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.profileApi = profileApi;
        this.sessionStore = sessionStore;
        this.eventBus = eventBus;
        this.repository = repository;
        this.authenticator = authenticator;
    }

    @Override
    protected Observable<Response<Void>> createObservable() {
        // Needs pendingInterests set first, which is why save assigns it before calling execute.
        return this.profileApi.updateMemberInterests(
                this.sessionStore.getUserName(), this.pendingInterests);
    }

    private void reauthenticate() {
        // Success resends pendingInterests through a new execute, an error posts SaveFailedEvent,
        // and cancelling posts SessionExpiredEvent.
        authenticator.register(new Authenticator.Listener() {
            @Override
            public void onSuccess() {
                subscribe(execute());
            }

            @Override
            public void onError(Throwable error) {
                SaveInterestsUseCase.this.onError(error);
            }

            @Override
            public void onCancel() {
                SaveInterestsUseCase.this.eventBus.post(new InterestsUpdater.SessionExpiredEvent());
            }
        });
    }

    /**
     * Package-private so HandleErrorAction and the authenticator listener can call it.
     */
    void onError(Throwable error) {
        this.eventBus.post(new InterestsUpdater.SaveFailedEvent(error));
    }

    /**
     * Checked in order: a 2xx success, then 460, then 400; e.g. a 500 falls to the last branch and
     * is wrapped in an HttpException.
     */
    void handleResponse(Response<Void> response) {
        if (response.isSuccessful()) {
            storeInterests(this.pendingInterests);
        } else if (response.code() == 460) {
            reauthenticate();
        } else if (response.code() == 400) {
            postInvalidInterestsEvent();
        } else {
            onError(new HttpException(response));
        }
    }

    private void subscribe(Observable<Response<Void>> responseObservable) {
        responseObservable
                .subscribe(HandleResponseAction.create(this),
                        HandleErrorAction.create(this));
    }

    @Override
    public void save(ProfileInterests interests) {
        this.pendingInterests = interests;
        this.subscribe(execute());
    }

    private void storeInterests(ProfileInterests interests) {
        repository.setSavedInterests(interests);
    }

    private void postInvalidInterestsEvent() {
        eventBus.post(new InvalidInterestsEvent());
    }
}
