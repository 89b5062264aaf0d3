/*
 * Asks the identity API to send a magic link for an email and reports the outcome on the EventBus.
 * sendMagicLink stores the email in a field that createObservable reads, then subscribes to
 * execute(). The two anonymous actions forward results through the static onSuccess and onFailure
 * into handleResponse and postError. The base use case receives the io and Android main-thread
 * schedulers.
 */
package no.dravanor.loyaltyapp.components.identity.login.magiclink;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.model.SchedulingUseCase;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class MagicLinkRequest extends SchedulingUseCase<Response<ResponseBody>> implements MagicLinkContract {

    private final IdentityClient identityManager;
    private final EventBus eventBus;
    private String email;

    private final void handleResponse(Response<ResponseBody> response) {
        EventBus eventBus;
        Object magicLinkEmailEvent;
        // A successful response posts MagicLinkEmailEvent with the stored email, and code 404
        // posts MagicLinkSentEvent. Any other code, for example 500, posts a MagicLinkErrorEvent
        // that wraps an HttpException.
        if (response.isSuccessful()) {
            eventBus = this.eventBus;
            magicLinkEmailEvent = new MagicLinkContract.MagicLinkEmailEvent(this.email);
        } else if (response.code() != 404) {
            postError(new HttpException(response));
            // Returning here skips the shared post below, so an error produces only the error
            // event.
            return;
        } else {
            eventBus = this.eventBus;
            magicLinkEmailEvent = new MagicLinkContract.MagicLinkSentEvent();
        }
        eventBus.post(magicLinkEmailEvent);
    }

    private final void postError(Throwable th) {
        this.eventBus.post(new MagicLinkErrorEvent(th));
    }

    @Override
    protected Observable<Response<ResponseBody>> createObservable() {
        return identityManager.sendMagicLink(this.email);
    }

    @Override
    public void sendMagicLink(String email) {
        // Set before execute() because createObservable sends whatever this field holds.
        this.email = email;
        subscribe(execute());
    }

    private final void subscribe(Observable<Response<ResponseBody>> data) {
        // Stream errors bypass handleResponse and are posted directly as MagicLinkErrorEvent
        // through onFailure.
        data.subscribe((Action1<? super Response<ResponseBody>>) new Action1() {
            public final void handleSuccess(Response<ResponseBody> response) {
                MagicLinkRequest.onSuccess(MagicLinkRequest.this, response);
            }

            @Override
            public void call(Object o) {
                handleSuccess((Response<ResponseBody>) o);
            }
        }, (Action1<Throwable>) new Action1() {
            public final void handleError(Throwable th) {
                MagicLinkRequest.onFailure(MagicLinkRequest.this, th);
            }

            @Override
            public void call(Object o) {
                handleError((Throwable) o);
            }
        });
    }

    public static final void onFailure(MagicLinkRequest magicLinkRequest, Throwable th) {
        magicLinkRequest.postError(th);
    }

    public static final void onSuccess(MagicLinkRequest magicLinkRequest, Response response) {
        magicLinkRequest.handleResponse(response);
    }

    public MagicLinkRequest(IdentityClient identityClient, EventBus eventBus) {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.identityManager = identityClient;
        this.eventBus = eventBus;
    }
}
