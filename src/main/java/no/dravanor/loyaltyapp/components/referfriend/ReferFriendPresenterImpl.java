/*
 * Drives the refer-a-friend screen: start checks for a session, then asks the interactor for
 * campaign data and routes success, the no-campaign case and other errors to the attached view.
 * The loaded campaign info is kept in a field so that onShareComplete can later save its consents
 * to the ConsentStore. The store then decides whether consent text is shown as required after a
 * load or as plain display through showLink. Almost every view call is guarded by hasView, so
 * results that arrive after detach are dropped. Analytics events are tracked at the consent,
 * invite, link and share steps, and the tracker is cleared on detach.
 */
package no.dravanor.loyaltyapp.components.referfriend;

import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.analytics.core.ReferAFriendAnalytics;
import no.dravanor.loyaltyapp.components.base.SubscribingPresenter;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignInfoRRO;
import no.dravanor.loyaltyapp.components.referfriend.interactors.NoCampaignException;
import no.dravanor.loyaltyapp.components.referfriend.interactors.ReferFriendInteractor;
import no.dravanor.loyaltyapp.components.referfriend.interactors.ReferFriendInteractor.ReferFriendResult;
import no.dravanor.loyaltyapp.components.referfriend.interactors.ReferFriendListener;

public class ReferFriendPresenterImpl extends SubscribingPresenter<ReferFriendView>
        implements ReferFriendPresenter {

    /**
     * Null until handleCampaign stores a loaded result; onShareComplete reads its consents.
     */
    private RafCampaignInfoRRO campaignInfo;

    private final Refreshable identityStore;

    private final ReferFriendInteractor interactor;

    private final SessionManager identityManager;

    private final AuthCallback sessionManager;

    private final ReferAFriendAnalytics analyticsTracker;

    private final ConsentStore consentStore;

    public ReferFriendPresenterImpl(ReferFriendInteractor interactor,
                                    SessionManager identityManager,
                                    ConsentStore consentStore,
                                    Refreshable identityStore,
                                    AuthCallback sessionManager,
                                    ReferAFriendAnalytics analyticsTracker) {
        this.interactor = interactor;
        this.identityManager = identityManager;
        this.consentStore = consentStore;
        this.identityStore = identityStore;
        this.sessionManager = sessionManager;
        this.analyticsTracker = analyticsTracker;
    }

    private void handleError(Throwable throwable) {
        if (hasView())
            getView().showError(throwable);
    }

    private void handleCampaign(ReferFriendResult referFriendResult) {

        // Stored even when no view is attached, so a later share completion can still read the
        // campaign's consents.
        campaignInfo = referFriendResult.campaignInfo;

        if (hasView()) {
            getView().showCampaign(referFriendResult.campaignInfo, referFriendResult.campaignLink);

            //if user has not opted into the campaign
            if (!consentStore.hasConsent()) {
                // Passing true marks the consent as one the user must agree to; showLink passes
                // false for the same text once consent is stored.
                analyticsTracker.trackConsentShown();
                getView().showConsents(campaignInfo.campaign.consents, true);
            }
        }
    }

    private void loadCampaign() {
        if (hasView())
            getView().showLoading();

        // onSuccess goes to handleCampaign, and onError splits the no-campaign case from every
        // other failure; onComplete only notifies the Refreshable identity store.
        interactor.load(new ReferFriendListener<ReferFriendResult>() {
            @Override
            public void onComplete() {
                identityStore.onUpdate();
            }

            @Override
            public void onError(Throwable e) {
                // A NoCampaignException is an expected outcome and gets its own screen instead of
                // the generic error display.
                if (e instanceof NoCampaignException)
                    showNoCampaign();
                else handleError(e);
            }

            @Override
            public void onSuccess(ReferFriendResult result) {
                handleCampaign(result);
            }
        });
    }

    private void showNoCampaign() {
        if (hasView())
            getView().showNoCampaign();
    }


    @Override
    public void start() {
        // Without a session no load is attempted; the view, if attached, is told the user is not
        // logged in.
        if (identityManager.getSession() != null)
            loadCampaign();
        else if (hasView())
            getView().showNotLoggedIn();
    }

    @Override
    public void detachView(boolean retainConnection) {
        // The base class detaches the view first, then the tracker is cleared.
        super.detachView(retainConnection);
        analyticsTracker.clear();
    }

    @Override
    public void signOut() {
        // Signing out is handed entirely to the AuthCallback's onComplete.
        sessionManager.onComplete();
    }

    @Override
    public void onShareComplete() {
        analyticsTracker.trackShareCompleted();
        // The consents saved here are what showLink later reads back through getConsent.
        consentStore.clear();
        consentStore.save(campaignInfo.campaign.consents);

        if (hasView())
            getView().showShareComplete();
    }

    @Override
    public void onInviteClicked() {
        if (hasView()) {
            // Unlike onShareComplete, the event is tracked only when a view is attached.
            analyticsTracker.trackInviteClicked();
            getView().showInviteScreen();
        }
    }

    @Override
    public void showLink() {

        // Both checks are needed: a store may report consent yet return null text, and in that
        // case nothing is shown or tracked.
        if (consentStore.hasConsent() && !(consentStore.getConsent() == null)) {
            if (hasView()) {
                analyticsTracker.trackLinkShown();
                getView().showConsents(consentStore.getConsent(), false);

            }

        }
    }
}
