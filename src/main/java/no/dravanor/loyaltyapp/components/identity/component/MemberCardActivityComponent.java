/*
 * Declares what the member card screens can get from the injection graph: a MemberCardPresenter on
 * request, and field injection for the member card activity and its QR code activity.
 */
package no.dravanor.loyaltyapp.components.identity.component;

import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;

/**
 * Entry points for the member card screens: one presenter accessor and one inject per activity.
 */
public interface MemberCardActivityComponent {
  no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter memberCardPresenter();

  void inject(MemberCardActivity activity);

  void inject(MemberCardQrCodeActivity activity);
}
