/*
 * Builds the articles screen against a freshly started StubServer, waits for its categories, then
 * calls its state methods directly in turn. After each call the states helper idles the main
 * looper and reads the visibility of the five state views as a string of V and G letters, so
 * exactly one V at the expected position proves the other views were hidden. Error, empty and
 * guest states are also checked for the message they show, and the guest button is clicked to show
 * that it opens the login dialog.
 */
package no.dravanor.loyaltyapp.components.base.state;

import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import no.dravanor.loyaltyapp.components.articles.R;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.components.networking2.NetworkUnavailableException;
import no.dravanor.loyaltyapp.stubserver.StubServer;

/**
 * The loading / content / error / empty / guest switching of the LCE screens, on the app's
 * articles screen: each state, shown after loading or an error, shows its own view alone, with its message,
 * and the guest state's button offers the login.
 */
@RunWith(RobolectricTestRunner.class)
public class StateScreensTest {

    /** Visibility of loading, content, error, empty, guest, as "VGGGG" (V visible, G gone), once the switch has run. */
    private static String states(ArticleCategoriesActivity screen) {
        // The visibility switch may be posted to the main looper, so one second of it is run
        // before anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StringBuilder s = new StringBuilder();
        // The letter order is fixed by this array: loading, content, error, empty, guest.
        for (int id : new int[]{R.id.loadingView, R.id.contentView, R.id.errorView, android.R.id.empty, R.id.guestView}) {
            s.append(screen.findViewById(id).getVisibility() == View.VISIBLE ? 'V' : 'G');
        }
        return s.toString();
    }

    private static String text(ArticleCategoriesActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void eachStateShowsItsOwnViewAndMessage() throws Exception {
        StubServer.start();
        ArticleCategoriesActivity screen = Robolectric.buildActivity(ArticleCategoriesActivity.class).setup().get();
        await(() -> ((ViewPager) screen.findViewById(R.id.contentView)).getAdapter().getCount() > 0);
        // Once loading has finished, only the content view is visible.
        assertEquals("GVGGG", states(screen));

        screen.showLoading(false);
        assertEquals("VGGGG", states(screen));

        // A NetworkUnavailableException shows the error view with the network-unavailable message.
        screen.showError(new NetworkUnavailableException(), false);
        assertEquals("GGVGG", states(screen));
        assertEquals(screen.getString(R.string.network_unavailable_error), text(screen, R.id.errorView));

        screen.showEmpty();
        assertEquals("GGGVG", states(screen));
        assertEquals(screen.getString(R.string.articles_empty), text(screen, R.id.empty_message));

        screen.showLoading(false);
        assertEquals("VGGGG", states(screen));
        screen.showGuest();
        assertEquals("GGGGV", states(screen));
        assertEquals(screen.getString(R.string.articles_guest_message), text(screen, R.id.guest_message));
        screen.findViewById(R.id.guest_button).performClick();
        // The click's dialog is shown through the main looper, so it is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the guest button offers the login", ShadowDialog.getLatestDialog().isShowing());
    }
}
