/*
 * Fills the member card view from the identity store and counts each card load with the analytics
 * tracker. The view is held through WeakViewPresenter, so view calls in loadMemberCard run only
 * while a view is attached. Subclasses reach the same store through getIdentityStore. This lets
 * them decide, before calling up here, whether the card should load at all.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;

public class BaseMemberCardPresenter extends WeakViewPresenter<MemberCardView> implements MemberCardPresenter {
    private final IdentityManager identityStore;
    private final AnalyticsTracker analyticsTracker;

    public BaseMemberCardPresenter(IdentityManager identityStore, AnalyticsTracker analyticsTracker) {
        this.identityStore = identityStore;
        this.analyticsTracker = analyticsTracker;
    }

    public void onResume() {
    }

    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // The tracker is cleared on every detach, whether or not the instance is retained.
        this.analyticsTracker.clear();
    }

    public void loadMemberCard() {
        // Tracking runs before the view check, so each call is counted even when no view is
        // attached.
        this.analyticsTracker.trackMemberCardView();
        if(this.hasView()) {
            this.getView().showMemberCard();
            // The name row is filled from the store's getRegion value.
            this.getView().showName(this.identityStore.getRegion());
            this.getView().showBirthday(this.identityStore.getBirthDate());
            // Only EMAIL and MSISDN set the login row. Any other account type leaves it as it was.
            switch(this.identityStore.getAccountType()) {
                case EMAIL:
                    this.getView().showEmail(this.identityStore.getSessionId());
                    return;
                case MSISDN:
                    this.getView().showPhone(this.identityStore.getCredentials());
                    return;
                default:
            }
        }

    }

    public void onLoginClicked() {
        // There is no hasView check here, so a view must be attached.
        this.getView().navigateToLogin();
    }

    /**
     * Lets subclasses read the session without a second store reference.
     */
    protected IdentityManager getIdentityStore() {
        return this.identityStore;
    }
}
