/*
 * Checks with the identity API whether an email belongs to a member and reports the result as an
 * event on the EventBus. setEmail stores the address and subscribes to execute(), whose source is
 * createObservable. ResponseMapper pairs each response with the stored email, PairConsumer passes
 * the pair to handleResponse, and ErrorConsumer sends stream failures to postError. The email
 * field is shared state and must be set before execute() runs.
 */
package no.dravanor.loyaltyapp.components.identity.login.email;

import android.util.Pair;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;
import no.dravanor.loyaltyapp.components.identity.model.SchedulingUseCase;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationRequestContract;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * EmailCheck is use case - check Email
 *
 */

public class EmailCheck extends SchedulingUseCase<Response<MemberExistRRO>> implements LoginEvents {
    private final IdentityClient identityManager;
    private final EventBus eventBus;
    private final AnalyticsTracker analytics;
    private final RegistrationRequestContract registrationTracker;
    /**
     * Package-private so ResponseMapper can read it when it pairs a response.
     */
    String email;

    public EmailCheck(final IdentityClient identityClient, final EventBus eventBus,
                      final AnalyticsTracker analytics,
                      final RegistrationRequestContract registrationTracker) {
        // Gives the base use case the io scheduler and the Android main-thread scheduler.
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.identityManager = identityClient;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.registrationTracker = registrationTracker;
    }

    @Override
    protected Observable<Response<MemberExistRRO>> createObservable() {
        return identityManager.checkMemberExistByEmail(email);
    }

    @Override
    public void setEmail(final String email) {
        this.email = email;

        // The field is assigned first because execute() builds the request from createObservable,
        // which reads it.
        subscribe(execute());
    }

    private void subscribe(final Observable<Response<MemberExistRRO>> observable) {
        observable
                .map(ResponseMapper.create(this))
                .subscribe(PairConsumer.create(this), ErrorConsumer.create(this));
    }

    /**
     * A non-success response with code 422 posts InvalidEmailEvent. Any other non-success code,
     * for example 500, posts an ErrorEvent that wraps an HttpException built from the response.
     */
    void handleResponse(final Pair<Response<MemberExistRRO>, String> responseStringPair) {
        final Response<MemberExistRRO> response = responseStringPair.first;
        final String emailCheck = responseStringPair.second;

        // existAndCanLogin is tested before exist, so a body where both hold yields CanLoginEvent.
        // Only a body where neither holds counts as a new member.
        if (response.isSuccessful()) {
            final MemberExistRRO body = response.body();

            if (body.existAndCanLogin()) {
                analytics.trackExistingMember();
                postCanLogin();
            }
            else if (body.exist()) {
                analytics.trackExistingMember();
                postEmailExists();
            }
            else {
                analytics.trackNewMember();
                eventBus.post(new LoginEvents.NewMemberEvent(emailCheck));
            }
        }
        else if (response.code() == 422)
            eventBus.post(new LoginEvents.InvalidEmailEvent(emailCheck));
        else
            postError(new HttpException(response));
    }

    void postError(final Throwable throwable) {
        eventBus.post(new LoginEvents.ErrorEvent(throwable));
    }

    private void postCanLogin() {
        eventBus.post(new LoginEvents.CanLoginEvent(email));
    }

    private void postEmailExists() {
        eventBus.post(new LoginEvents.EmailExistsEvent(email));
    }
}
