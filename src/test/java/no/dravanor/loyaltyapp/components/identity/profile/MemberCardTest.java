/*
 * Shows member 101's cards: the plain card reached through the "mbc" deep link, the QR card
 * reached through the home drawer, and the guest view that offers login instead of a card. Each
 * test starts the stub server and sets the version check to now. Logged-in tests then store the
 * name and birthday that the cards display.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.await;
import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static no.dravanor.loyaltyapp.components.app_linking.DeepLinkTest.lastVersionCheck;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.GregorianCalendar;

import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.HomeWebActivity;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingActivity;
import no.dravanor.loyaltyapp.components.config.ResourceIds;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The member cards of member 101 (Anna Berg), the plain one from the deep link "mbc", the QR one from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest {

    @Before
    public void startServer() throws Exception {
        // The version check is set before any screen that routes links or starts home is built.
        StubServer.start();
        lastVersionCheck(System.currentTimeMillis());
    }

    @Test
    public void theCardShowsTheMembersNameBirthdayAndLogin() throws Exception {
        logInWithDetails();
        // The link goes through AppLinkingActivity, which starts the card screen; the card screen
        // is then built from that intent.
        Robolectric.buildActivity(AppLinkingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("demomall://app/mbc"))).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberCardActivity.class.getName(), started.getComponent().getClassName());
        MemberCardActivity card = Robolectric.buildActivity(MemberCardActivity.class, started).setup().get();
        assertEquals("Anna Berg", text(card, AppResources.Ids.member_name));
        // GregorianCalendar months are zero-based, so month 4 in logInWithDetails is May and the
        // date shows as "17/05/1990".
        assertEquals("17/05/1990", text(card, AppResources.Ids.birthday));
        // The login line shows the member's e-mail address, not the phone number used to log in.
        assertEquals("anna@example.com", text(card, AppResources.Ids.login));
    }

    @Test
    public void theQrCardCarriesTheMemberId() throws Exception {
        logInWithDetails();
        HomeWebActivity home = Robolectric.buildActivity(HomeWebActivity.class).setup().get();
        DrawerLayout layout = (DrawerLayout) home.findViewById(ResourceIds.ViewIds.drawer_layout);
        Menu menu = ((NavigationView) home.findViewById(ResourceIds.ViewIds.navigation_drawer)).getMenu();
        // The drawer opens and closes without animation, so its state changes at once.
        layout.openDrawer(GravityCompat.START, false);
        for (int i = 0; i < menu.size(); i++) {
            // The entry is found by its title, because menu ids depend on how the drawer was
            // filled.
            if ("Member QR code".contentEquals(menu.getItem(i).getTitle())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        layout.closeDrawer(GravityCompat.START, false);
        // The drawer action starts the QR screen from the application, so the intent is read
        // there.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberCardQrCodeActivity.class.getName(), started.getComponent().getClassName());
        MemberCardQrCodeActivity card = Robolectric.buildActivity(MemberCardQrCodeActivity.class, started).setup().get();
        assertEquals("Anna Berg", text(card, AppResources.Ids.memberName));
        assertEquals("Member no. 101", text(card, AppResources.Ids.memberId));
        ImageView qr = (ImageView) card.findViewById(AppResources.Ids.memberCardQrCode);
        // The QR image is set asynchronously, so the test waits until a bitmap drawable is in
        // place.
        await(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Pixels are copied row by row, with a stride equal to the width, into one array.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing reads the code from those pixels, and the decoded text must be the bare member id.
        assertEquals("101", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText());
    }

    @Test
    public void aGuestIsOfferedTheLoginInsteadOfACard() {
        // No one is logged in, so the screen shows the guest view instead of a card.
        MemberCardQrCodeActivity card = Robolectric.buildActivity(MemberCardQrCodeActivity.class).setup().get();
        assertTrue(card.findViewById(AppResources.Ids.guestView).isShown());
        card.findViewById(AppResources.Ids.guest_button).performClick();
        // Idling lets the login dialog show after the click.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the login is offered", ShadowDialog.getLatestDialog().isShowing());
    }

    /** Logs member 101 in, with the name and birthday that her profile stores. */
    private static void logInWithDetails() throws Exception {
        logIn();
        // The session object from the app component is cast to IdentityManager, because storing
        // login details is done on that class.
        IdentityManager identity = (IdentityManager) ((App) RuntimeEnvironment.getApplication()).getAppComponent()
                .getIdentitySession();
        // Stores a birthday of 17 May 1990 and the name shown on both cards.
        identity.storeLoginDetails(new GregorianCalendar(1990, 4, 17).getTime(), "Anna Berg", "woman", "Woman");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
