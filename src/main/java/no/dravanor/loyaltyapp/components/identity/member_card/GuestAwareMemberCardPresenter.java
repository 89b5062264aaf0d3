/*
 * Adds a guest branch to the base presenter. Without a session the view shows the guest state
 * instead of the card, and resuming does nothing.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;

public class GuestAwareMemberCardPresenter extends BaseMemberCardPresenter {

    public GuestAwareMemberCardPresenter(IdentityManager identityManager, AnalyticsTracker analyticsTracker) {
        super(identityManager, analyticsTracker);
    }


    @Override public void onResume () {
        // With no session, resume leaves the screen as it is, so a guest state shown earlier
        // stays.
        if (this.getIdentityStore().getSession() != null) {
            this.loadMemberCard();
        }

    }

    @Override public void loadMemberCard() {
        if (getIdentityStore().getSession() == null) {
            // This branch reads the view directly, so it expects one to be attached.
            this.getView().showGuestState();
        } else {
            super.loadMemberCard();
        }
    }
}
