/*
 * Builds the drawer's fixed list of nine navigation actions and keeps their visibility mask in
 * step with the login state. The constructor applies the mask for whatever session is stored at
 * that moment. After that, onStatusChanged reapplies the mask, clears the cached coupons, and
 * updates or flushes the push registration. onStatusChanged serves as the post-authentication
 * listener and is also called by the launcher and by the logout operation. The mask is a bit set
 * made from the two category constants.
 */
package no.dravanor.loyaltyapp.app;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerNavigator;
import no.dravanor.loyaltyapp.components.common.ui.navigation.MaskedActionProvider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationAction;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationActionFactory;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.coupons.di2.CouponsComponentProvider;
import no.dravanor.loyaltyapp.components.identity.IdentityListener;
import no.dravanor.loyaltyapp.components.identity.core.SessionInfo;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendActivity;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import no.dravanor.loyaltyapp.morenen.R;

/**
 * The app's drawer items and who sees them: everyone gets the public items, a member also the
 * member card. Flagged items open only with a session; a guest is asked to log in (see
 * NavigationInterceptor). The mask follows the session on every status change.
 */
public class AppIdentity implements IdentityListener {
    /**
     * Bit flags combined with OR: a guest's mask is 1 and a member's is 1 | 2 = 3. The values must
     * stay distinct powers of two so the OR keeps both bits apart.
     */
    static final int CATEGORY_EVERYONE = 1;
    static final int CATEGORY_MEMBER = 2;

    /**
     * The same instance is returned by getActionProvider, so mask changes made later through
     * setMask reach the drawer that already holds it.
     */
    private final MaskedActionProvider actionProvider;
    private final Application application;

    public AppIdentity(Application application, SessionManager sessionManager) {
        this.application = application;
        NavigationActionFactory factory = new NavigationActionFactory();
        // Only the member card and its QR code entry set CATEGORY_MEMBER. The other entries keep
        // whatever category the builder defaults to, and the list order is the drawer order.
        actionProvider = new MaskedActionProvider(new ArrayList<NavigationAction>(Arrays.asList(
                factory.create(HomeWebActivity.class, WebActivity.class)
                        .setLabelRes(R.string.navigation_home).setIconRes(R.drawable.ic_navigation_home).build(),
                factory.create(ArticleCategoriesActivity.class)
                        .setLabelRes(R.string.navigation_articles).setIconRes(R.drawable.ic_navigation_articles).build(),
                factory.create(CouponCategoriesActivity.class)
                        .setLabelRes(R.string.navigation_coupons).setIconRes(R.drawable.ic_navigation_coupons).build(),
                factory.create(MemberCardActivity.class).setCategory(CATEGORY_MEMBER).setFlagged()
                        .setLabelRes(R.string.navigation_member_card).setIconRes(R.drawable.ic_navigation_member_card).build(),
                factory.create(MemberCardQrCodeActivity.class).setCategory(CATEGORY_MEMBER).setFlagged()
                        .setLabelRes(R.string.navigation_member_card_qr).setIconRes(R.drawable.ic_navigation_member_card).build(),
                factory.create(ShopCollectionActivity.class)
                        .setLabelRes(R.string.navigation_shops).setIconRes(R.drawable.ic_navigation_shops).build(),
                factory.create(OpeningHoursActivity.class)
                        .setLabelRes(R.string.navigation_opening_hours).setIconRes(R.drawable.ic_navigation_opening_hours).build(),
                factory.create(ReferFriendActivity.class).setFlagged()
                        .setLabelRes(R.string.navigation_refer_friend).setIconRes(R.drawable.ic_navigation_refer_friend).build(),
                factory.create(ProfileActivity.class).setFlagged()
                        .setLabelRes(R.string.navigation_profile).setIconRes(R.drawable.ic_navigation_profile).build())));
        // Applies the mask for the session already stored, so the drawer is correct before any
        // status change arrives.
        setMask(sessionManager.getSession());
    }

    public DrawerNavigator.ActionProvider getActionProvider() {
        return actionProvider;
    }

    /**
     * After a login (or, with no session, a logout): the drawer, the push registration and the
     * coupons (loaded again for the new session) follow the member.
     */
    @Override
    public void onStatusChanged(SessionInfo session) {
        // The mask is updated before the coupons and push calls, so the drawer reflects the new
        // state even if one of those calls throws.
        setMask(session);
        // Coupons are cleared on login and on logout alike, because what was loaded belonged to
        // the previous session.
        CouponsComponentProvider.getComponent(application).getCouponsApi().clear();
        // A null session means logged out: there is no session to register, so only pending push
        // work is flushed.
        if (session != null) {
            Pusher.updateSession(session);
        } else {
            Pusher.flushPending();
        }
    }

    private void setMask(SessionInfo session) {
        // Example: a null session gives mask 1; any non-null session gives 1 | 2 = 3, adding the
        // member bit.
        actionProvider.setMask(session == null ? CATEGORY_EVERYONE : CATEGORY_EVERYONE | CATEGORY_MEMBER);
    }
}
