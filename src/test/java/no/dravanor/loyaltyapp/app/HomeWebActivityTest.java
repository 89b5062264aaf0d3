/*
 * Robolectric tests of the home screen's drawer and of its web page's link handling. Each test
 * builds HomeWebActivity against the StubServer, reads the drawer's menu titles with titles,
 * triggers an item through select as a tap would, and reads what it started with nextStarted,
 * which removes each intent as it returns it. Items are found by title, so a renamed item makes
 * indexOf return -1 and getItem fail.
 */
package no.dravanor.loyaltyapp.app;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.config.ResourceIds;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendActivity;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeWebActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void aDrawerItemOpensItsScreenAndAFlaggedOneAsksAGuestToLogIn() {
        HomeWebActivity home = Robolectric.buildActivity(HomeWebActivity.class).setup().get();
        NavigationView drawer = (NavigationView) home.findViewById(ResourceIds.ViewIds.navigation_drawer);
        List<String> items = titles(home);
        // A new test starts with no session, so the drawer is the guest's.
        assertFalse("a guest has no member card", items.contains("Member card"));
        // Home is the checked item because this activity is the home page.
        assertTrue(drawer.getMenu().getItem(items.indexOf("Home")).isChecked());

        select(home, items.indexOf("Shops"));
        assertEquals(ShopCollectionActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Profile needs a login, so for a guest the item opens the login screen instead.
        select(home, items.indexOf("Profile"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void afterALoginTheHomeDrawerIsTheMembers() throws Exception {
        ActivityController<HomeWebActivity> home = Robolectric.buildActivity(HomeWebActivity.class).setup();
        // Logging in after setup leaves the drawer as it was built for a guest; the test relies on
        // pause and resume refreshing it before a member-only item is looked up.
        logIn();
        home.pause().resume();
        select(home.get(), titles(home.get()).indexOf("Invite a friend"));
        assertEquals(ReferFriendActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPagesTelAndAppLinksAreHandedOn() {
        HomeWebActivity home = Robolectric.buildActivity(HomeWebActivity.class).setup().get();
        WebView page = (WebView) home.findViewById(ResourceIds.ViewIds.contentView);
        // The page loaded on setup is the one getPageUrl names.
        assertEquals(HomeWebActivity.getPageUrl(), shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();

        // Returning true means the client handled the link and the WebView does not load it; a
        // tel: link becomes a dial intent carrying the same data.
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:+4722000000"));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+4722000000", dial.getDataString());

        // A link on the deep-link host opens the app screen for its path, here the opening hours.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://demomall.deeplinks.example/hrs"));
        assertEquals(OpeningHoursActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Other web links return false, so the WebView loads them itself and nothing is started.
        assertFalse(client.shouldOverrideUrlLoading(page, "https://www.example.com/about"));
        assertEquals(null, nextStarted());
    }

    private static List<String> titles(HomeWebActivity home) {
        Menu menu = ((NavigationView) home.findViewById(ResourceIds.ViewIds.navigation_drawer)).getMenu();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i).getTitle().toString());
        }
        return items;
    }

    /**
     * Opens and closes without animation so no frames need to run; performIdentifierAction calls
     * the item's handler as a tap would.
     */
    private static void select(HomeWebActivity home, int item) {
        DrawerLayout layout = (DrawerLayout) home.findViewById(ResourceIds.ViewIds.drawer_layout);
        Menu menu = ((NavigationView) home.findViewById(ResourceIds.ViewIds.navigation_drawer)).getMenu();
        layout.openDrawer(GravityCompat.START, false);
        menu.performIdentifierAction(menu.getItem(item).getItemId(), 0);
        layout.closeDrawer(GravityCompat.START, false);
    }

    /**
     * Pops the oldest started intent, or null when none is left; each call consumes one.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
