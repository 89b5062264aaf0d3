package no.dravanor.loyaltyapp.components.common.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import no.dravanor.loyaltyapp.components.common.ui.R;

/**
 * The navigation drawer: items from the masked provider, the current screen's item checked, and a
 * selection handed on only once the drawer has closed.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerNavigationTest {

    public static class Screen extends AppCompatActivity {
        MaskedActionProvider provider;
        NavigationHost host;
        NavigationAction selected;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme_NoActionBar);
            super.onCreate(savedInstanceState);
            ArrayList<NavigationAction> actions = new ArrayList<>();
            actions.add(new NavigationActionBuilder().setActivities(Screen.class).setLabelRes(android.R.string.ok)
                    .setIconRes(R.drawable.menu_drawer).build());
            actions.add(new NavigationActionBuilder().setActivities(Activity.class).setLabelRes(android.R.string.cancel)
                    .setIconRes(R.drawable.menu_drawer).setCategory(2).enableClearTask().build());
            provider = new MaskedActionProvider(actions);
            provider.setMask(1);
            DrawerNavigator navigator = new DrawerNavigator(provider, new DrawerNavigator.ActionSelectionListener() {
                @Override
                public void onActionSelected(NavigationAction action) {
                    selected = action;
                }
            }, new ActivityActionFilter(Screen.class));
            host = new NavigationHost.Builder(this, navigator).build();
            host.setContentLayout(R.layout.view_toolbar);
            host.setupToolbar(R.id.toolbar);
        }
    }

    private Screen screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Screen.class).setup().visible().get();
    }

    private Menu menu() {
        return ((NavigationView) screen.findViewById(R.id.navigation_drawer)).getMenu();
    }

    /** Runs the drawer's slide animation: Robolectric draws no frames, so computeScroll is driven here. */
    private void settle(DrawerLayout drawer) {
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void maskFiltersItemsAndCurrentScreenIsChecked() {
        assertEquals(1, menu().size());
        assertEquals("OK", menu().getItem(0).getTitle().toString());
        assertTrue(menu().getItem(0).isChecked());

        screen.provider.setMask(3);
        screen.host.refresh();
        assertEquals(2, menu().size());
        assertFalse(menu().getItem(1).isChecked());
    }

    @Test
    public void selectionIsHandedOnAfterTheDrawerCloses() {
        screen.provider.setMask(3);
        screen.host.refresh();
        DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
        assertTrue(screen.host.handleOptionsItem(new RoboMenuItem(android.R.id.home)));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        MenuItem second = menu().getItem(1);
        menu().performIdentifierAction(second.getItemId(), 0);
        assertNull(screen.selected);
        settle(drawer);

        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertSame(screen.provider.getActions().get(1), screen.selected);
    }
}
