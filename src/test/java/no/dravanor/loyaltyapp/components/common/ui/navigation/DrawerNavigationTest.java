/*
 * Opens the home screen's navigation drawer through the toolbar's home item, picks the Shops
 * entry, and checks that its screen is started only after the drawer has finished closing.
 * Robolectric draws no frames, so the settle helper drives the drawer's slide by idling the main
 * looper and calling computeScroll in a loop. Each open or close is followed by a settle call
 * before the drawer's state is checked.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import no.dravanor.loyaltyapp.app.HomeWebActivity;
import no.dravanor.loyaltyapp.components.common.ui.R;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import no.dravanor.loyaltyapp.stubserver.StubServer;

/**
 * The navigation drawer of the app's home screen: the toolbar's button opens it, and a chosen item
 * is handed on only once the drawer has closed.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerNavigationTest {

    /** Runs the drawer's slide animation: Robolectric draws no frames, so computeScroll is driven here. */
    private static void settle(DrawerLayout drawer) {
        // Sixty steps of 16 ms each give about a second of animation, enough for a full slide in
        // either direction.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theToolbarOpensTheDrawerAndAChoiceIsHandedOnOnceItHasClosed() throws Exception {
        StubServer.start();
        // visible() attaches the activity's window, so the drawer is laid out and able to slide.
        HomeWebActivity home = Robolectric.buildActivity(HomeWebActivity.class).setup().visible().get();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_drawer)).getMenu();
        // The entry is found by its title and triggered through the menu, as a tap on it would be.
        for (int i = 0; i < menu.size(); i++) {
            if ("Shops".equals(menu.getItem(i).getTitle().toString())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        // Nothing may be started while the drawer is still open.
        assertNull(nextStarted());
        settle(drawer);

        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Once the drawer has closed, the chosen entry opens ShopCollectionActivity.
        assertEquals(ShopCollectionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
