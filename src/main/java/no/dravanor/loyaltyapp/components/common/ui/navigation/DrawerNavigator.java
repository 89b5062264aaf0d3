package no.dravanor.loyaltyapp.components.common.ui.navigation;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.DialogUtils;
import no.dravanor.loyaltyapp.components.common.ui.FocusUtils;
import no.dravanor.loyaltyapp.components.common.ui.R;

/**
 * Navigation drawer menu implementation that is dynamically populated by navigation actions.
 */
public class DrawerNavigator implements NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener {

    /**
     * Item ids in the menu are indexes into this provider's list.
     */
    private ActionProvider actionProvider;
    private ActionSelectionListener selectionListener;
    private ActionFilter actionFilter;

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;

    private NavigationAction selectedAction;

    public DrawerNavigator(ActionProvider actionProvider,
                           ActionSelectionListener selectionListener, ActionFilter actionFilter) {
        this.actionProvider = actionProvider;
        this.selectionListener = selectionListener;
        this.actionFilter = actionFilter;
    }

    /**
     * Only before Lollipop is the title formatted with the drawer style. Later versions show the
     * plain title.
     */
    private CharSequence styleTitle(DialogUtils dialogUtils, String title) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return dialogUtils.formatTitle(title, R.style.AppTheme_NavigationDrawer);
        }
        return title;
    }

    /**
     * Below Lollipop the item background is set explicitly. On later versions the view keeps its
     * default.
     */
    private void applyItemBackground(NavigationView navigationView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            navigationView.setItemBackgroundResource(R.drawable.bg_main_navigation_item);
        }
    }

    /**
     * Rebuilds navigation menu items using actions provided by contained action provider and
     * checks the items accepted by the action filter.
     */
    public void populateMenu() {
        // Requires attachTo to have run first, because navigationView is assigned there.
        DialogUtils dialogUtils = new DialogUtils(navigationView.getContext());

        Menu menu = navigationView.getMenu();

        // The menu is rebuilt from scratch on every call, so items never build up across
        // refreshes.
        menu.clear();

        // The menu id is the action's position in getActions(). onNavigationItemSelected maps it
        // back the same way. If the provider's list changes between populate and selection (for
        // example a new mask), the id points at a different action.
        int x = 0;
        for (NavigationAction action : actionProvider.getActions()) {
            NavigationLabel label = action.getLabel();

            String title = label.resolveText(navigationView.getContext());

            // An item is checked when the filter accepts it, and more than one item can be
            // checked.
            menu.add(R.id.drawer_group, x++, 0, styleTitle(dialogUtils, title)).setIcon(label.getIcon())
                    .setCheckable(true).setChecked(actionFilter.accept(action));
        }
    }

    // NavigationView.OnNavigationItemSelectedListener implementation

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The selected action is launched later, from onDrawerClosed(View)
        drawerLayout.closeDrawers();

        int x = menuItem.getItemId();

        // Only the action is remembered here. It is handed to the listener in onDrawerClosed(View).
        selectedAction = actionProvider.getActions().get(x);

        return true;
    }

    // DrawerLayout.DrawerListener implementation

    @Override
    public void onDrawerStateChanged(int newState) {
        // nothing to do here
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Clears focus inside the drawer view.
        FocusUtils.clearFocus(drawerView);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // nothing to do here
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Focus moves back to the drawer view before the listener runs.
        drawerView.requestFocus();

        if (selectedAction != null) {
            selectionListener.onActionSelected(selectedAction);

            // Cleared so a later onDrawerClosed(View) without a new selection does not deliver the same action
            // again.
            selectedAction = null;

            // Rebuilt so the checked states reflect the filter after the selection has been
            // handled.
            populateMenu();
        }
    }

    public void attachTo(Activity activity, int contentLayout) {
        // The caller's layout is wrapped inside the drawer layout. The caller's content goes into
        // R.id.container, and the combined view becomes the activity's content.
        View contentView = activity.getLayoutInflater().inflate(R.layout.activity_main_navigation, null, false);

        drawerLayout = (DrawerLayout) contentView.findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) contentView.findViewById(R.id.navigation_drawer);

        ViewGroup container = (ViewGroup) contentView.findViewById(R.id.container);

        activity.getLayoutInflater().inflate(contentLayout, container, true);

        activity.setContentView(contentView);

        // Listeners are registered before the first populate. From this point selections reach
        // this navigator.
        navigationView.setNavigationItemSelectedListener(this);
        drawerLayout.setDrawerListener(this);

        applyItemBackground(navigationView);

        populateMenu();
    }

    public void clearIconTint() {
        // A null tint list makes the icons draw in their own colors.
        setIconTint(null);
    }

    public void setupActionBar(android.support.v7.app.ActionBar actionBar) {
        actionBar.setHomeAsUpIndicator(R.drawable.menu_drawer);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Valid only after attachTo.
     */
    public void setIconTint(ColorStateList icons) {
        navigationView.setItemIconTintList(icons);
    }

    public boolean onHomeItemSelected(MenuItem menuItem) {
        // Returns false for any item other than home, so the caller can handle it.
        if (menuItem.getItemId() != android.R.id.home) {
            return false;
        }

        drawerLayout.openDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Action source implementation hosting the actual action items to be populated.
     */
    public interface ActionSource extends ActionProvider {
        // Generic empty interface
    }

    /**
     * Listener notified on navigation item selection.
     */
    public interface ActionSelectionListener {
        void onActionSelected(NavigationAction action);
    }

    /**
     * Decides which navigation actions are shown as checked in the menu.
     */
    public interface ActionFilter {
        boolean accept(NavigationAction action);
    }

    /**
     * Provides a list of actions to be populated in the navigation drawer.
     */
    public interface ActionProvider {
        List<NavigationAction> getActions();
    }
}
