/*
 * Supplies the member-card screen's presenters from an IdentityManager and an AnalyticsTracker.
 * The card presenter's concrete class depends on whether a session exists at the moment it is
 * requested. The QR-code presenter has a single form, and each call builds a new instance.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodePresenter;
import no.dravanor.loyaltyapp.components.identity.member_card.BaseMemberCardPresenter;
import no.dravanor.loyaltyapp.components.identity.member_card.GuestAwareMemberCardPresenter;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter;

public class MemberCardModule {

  MemberCardPresenter provideMemberCard(IdentityManager identityManager, AnalyticsTracker analyticsTracker) {
    // The session is read only once, here, so a presenter built before login keeps its guest-aware
    // class after a session appears.
    if (identityManager.getSession() != null) {
      return new BaseMemberCardPresenter(identityManager, analyticsTracker);
    } else {
      return new GuestAwareMemberCardPresenter(identityManager, analyticsTracker);
    }
  }

  MemberCardQrCodePresenter provideMemberCardQrCode(IdentityManager identityManager, AnalyticsTracker analyticsTracker) {
    return new MemberCardQrCodePresenter(identityManager, analyticsTracker);
  }
}
