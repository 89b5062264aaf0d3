/*
 * Loads the member and the member schema together and merges them into one
 * ProfileLoadContract.LoadedResponses through ProfileDataZipper. Scheduling comes from
 * SchedulingUseCase, which is built here with the io scheduler and the Android main-thread
 * scheduler.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.model.SchedulingUseCase;

import rx.Observable;

public class ProfileDataPresenter extends SchedulingUseCase<ProfileLoadContract.LoadedResponses>
        implements ProfileView {

    // ============================================================================================
    // Attributes
    // ============================================================================================

    private IdentityClient identityApi;
    private IdentityManager authenticator;

    // ============================================================================================
    // Constructors
    // ============================================================================================

    public ProfileDataPresenter(IdentityManager authenticator,
                                IdentityClient identityApi) {
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.authenticator = authenticator;
        this.identityApi = identityApi;
    }

    /**
     * zip emits one combined value only after both calls have emitted, and an error from either
     * call ends the stream. The user name is read when this method runs. The result is built with
     * the two-argument LoadedResponses constructor, so its responseBody field stays null.
     */
    @Override
    protected Observable<ProfileLoadContract.LoadedResponses> createObservable() {
        return Observable.zip(
                identityApi.getMember(authenticator.getUserName()),
                identityApi.getSchemaMember(),
                ProfileDataZipper.getInstance()
        );
    }
}
