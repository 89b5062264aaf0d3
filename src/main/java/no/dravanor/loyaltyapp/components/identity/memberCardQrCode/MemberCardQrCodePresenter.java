/*
 * Decides on each refresh whether the screen shows the guest prompt or the member's card. It reads
 * values from IdentityManager and pushes them into the view. The view is held weakly by the base
 * class, so every step first checks that getView is not null. AnalyticsTracker records one member
 * card view per refresh.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;
import no.dravanor.loyaltyapp.components.identity.core.AccountType;

public final class MemberCardQrCodePresenter extends WeakViewPresenter<MemberCardQrCodeView> {

    private final IdentityManager authenticator;

    private final AnalyticsTracker analytics;

    /**
     * Order matters for the screen: content is made visible first, then filled with details, the
     * QR code, the birthday and, depending on account type, the login line.
     */
    private final void updateView() {
        MemberCardQrCodeView view = getView();
        if (view != null) {
            view.showContent();
            String userName = authenticator.getRegion();
            view.showMemberDetails(userName, authenticator.getUserLevel());
            // The same getUserLevel value feeds both the member id text and the QR payload.
            view.showQrCode(authenticator.getUserLevel());
            view.showBirthday(authenticator.getBirthDate());
            AccountType type = authenticator.getAccountType();
            // With no account type, the method stops after the birthday and the login line is left
            // unchanged.
            if (type == null) {
                return;
            }
            // Account types other than EMAIL and MSISDN match no case, so the login line is not
            // updated.
            switch (type) {
                case EMAIL:
                    String email = authenticator.getSessionId();
                    view.showEmail(email);
                    break;
                case MSISDN:
                    AccountDetails msisdn = authenticator.getCredentials();
                    view.showMsisdn(msisdn);
                    break;
            }
        }
    }

    public final void refresh() {
        // Tracked on every refresh, including those that end on the guest view.
        analytics.trackMemberCardView();
        // A null session selects the guest view; any session shows the full card.
        if (authenticator.getSession() == null) {
            MemberCardQrCodeView view = getView();
            if (view != null) {
                view.showGuestView();
            }
        } else {
            updateView();
        }
    }

    /**
     * Navigation happens only while a view is attached; otherwise the click does nothing.
     */
    public final void onGuestButtonClicked() {
        MemberCardQrCodeView view = getView();
        if (view != null) view.navigateToGuestAuthentication();

    }

    public MemberCardQrCodePresenter(IdentityManager authenticator, AnalyticsTracker analytics) {
        super();
        this.authenticator = authenticator;
        this.analytics = analytics;
    }
}
