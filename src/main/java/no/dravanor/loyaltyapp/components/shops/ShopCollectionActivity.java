/*
 * Builds on EmptyStateScreen, which supplies the content, loading and empty views and the
 * presenter. onCreate builds the Dagger component and injects the fields, super.onCreate creates
 * the presenter, and onPostCreate starts the first load. The presenter answers through setData,
 * showEmptyState, showShopDetails and showCallNumber, while the search box and row taps feed it
 * queries and ids.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.l4digital.fastscroll.FastScroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.base.state.EmptyStateScreen;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.di.ShopComponents;
import no.dravanor.loyaltyapp.components.shops.di.component.DaggerShopCollectionComponent;
import no.dravanor.loyaltyapp.components.shops.di.component.ShopCollectionComponent;
import no.dravanor.loyaltyapp.components.shops.injection.module.ActivityHolder;
import no.dravanor.loyaltyapp.components.shops.settings.ShopsSettings;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The A-Z shop list with search. A tap shows the shop's options or calls it, as the Config says.
 */
public class ShopCollectionActivity extends EmptyStateScreen<RecyclerView, List<Shop>, ShopsListView, ShopsView>
        implements ShopsListView, ShopListAdapter.ShopClickListener, SearchView.OnQueryTextListener {

    /**
     * Package-private so ShopCollectionActivityMembersInjector can set them; null until
     * component.inject runs.
     */
    NavigationHost navigator;
    ActivityContext activityContext;
    ShopListAdapter adapter;
    ShopsSettings shopsSettings;

    /**
     * Kept in a field because createPresenter reads it after onCreate has built it.
     */
    private ShopCollectionComponent component;

    @Override
    protected void attachBaseContext(Context baseContext) {
        // Wraps the base context so Calligraphy's font handling applies to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(baseContext));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // createPresenter, called from super.onCreate, reads the component.
        component = DaggerShopCollectionComponent.builder()
                .appComponent(ShopComponents.getAppComponent(getApplication()))
                .activityHolder(new ActivityHolder(this))
                .build();
        // Fills the injected fields; everything below and every later callback relies on them.
        component.inject(this);
        super.onCreate(savedInstanceState);
        // The layout must contain the toolbar, the list and the R.id.fastscroll view used below.
        navigator.setContentLayout(R.layout.activity_shop_list);
        navigator.setupToolbar(R.id.toolbar);
        setTitle(R.string.title_shops_activity);
        contentView.setLayoutManager(new LinearLayoutManager(this));
        contentView.setAdapter(adapter);
        adapter.setOnShopClickListener(this);
        ((FastScroller) findViewById(R.id.fastscroll)).setRecyclerView(contentView);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The presenter gets its view in super.onPostCreate, so the first load starts after it.
        super.onPostCreate(savedInstanceState);
        loadData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        navigator.refresh();
    }

    @Override
    public ShopsView createPresenter() {
        return component.getShopCollectionViewModel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With search off, no search item is inflated and the base menu handling is kept.
        if (!shopsSettings.isSearchEnabled()) return super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.shop_collection, menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigator gets the first chance at the item; the base class handles only what it
        // declines.
        return navigator.handleOptionsItem(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting is treated like typing; returning true tells SearchView the submit is
        // handled, so it starts no search of its own.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // An emptied box clears the search instead of searching for "".
        if (query.isEmpty()) {
            presenter.clearSearch();
        } else {
            presenter.search(query);
        }
        return true;
    }

    @Override
    public void onShopClick(View view, String id) {
        // The tapped view is not used; only the shop id goes to the presenter.
        presenter.searchRemote(id);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The first load and a pull to refresh make the same two calls, in this order.
        presenter.loadShops();
        presenter.showAllShops();
    }

    @Override
    public void setData(List<Shop> shops) {
        adapter.setShops(shops);
        // The empty view is hidden here as well as by showContent, so it never stays over a filled
        // list.
        emptyView.setVisibility(View.GONE);
        showContent();
    }

    @Override
    public void showEmptyState() {
        // Emptying the adapter keeps old rows from staying behind the empty view.
        adapter.setShops(Collections.<Shop>emptyList());
        showEmpty();
    }

    @Override
    public void hideLoading() {
        // Only the loading view is hidden; the content and empty views are left as they are.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected CharSequence getEmptyMessage() {
        return getString(R.string.shops_collection_empty);
    }

    @Override
    protected String getErrorMessage(Throwable error, boolean pullToRefresh) {
        return activityContext.getErrorMessage(error);
    }

    /**
     * Offers calling, email and the web page, each only when the shop has it.
     */
    @Override
    public void showShopDetails(final Shop shop) {
        // The intents and labels are added in the same order, so the tapped index picks the
        // matching intent. Example: a shop with an email and a url but no number gives two items,
        // and index 1 opens the url.
        final List<Intent> intents = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (!isBlank(shop.getContactNumber())) {
            intents.add(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shop.getContactNumber())));
            labels.add(getString(R.string.shop_options_call_description, shop.getContactNumber()));
        }
        if (!isBlank(shop.getEmail())) {
            // The email intent is wrapped in a chooser titled with the email string.
            intents.add(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + shop.getEmail())),
                    getString(R.string.shop_options_email_title)));
            labels.add(getString(R.string.shop_options_email_description, shop.getEmail()));
        }
        if (!isBlank(shop.getUrl())) {
            intents.add(new Intent(Intent.ACTION_VIEW, Uri.parse(shop.getUrl())));
            labels.add(getString(R.string.shop_options_web_description, shop.getUrl()));
        }
        // A shop with no number, email or url gets a dialog with a title and no items.
        new AlertDialog.Builder(this)
                .setTitle(shop.getName())
                .setItems(labels.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        open(intents.get(which));
                    }
                })
                .show();
    }

    @Override
    public void showCallNumber(String number) {
        open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean isBlank(String value) {
        // A value of only spaces counts as blank, so it gets no option.
        return value == null || value.trim().isEmpty();
    }
}
