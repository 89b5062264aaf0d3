/*
 * Screen that lists the mall's opening hours in a RecyclerView. onCreate injects its fields
 * through an OpeningHoursComponent before calling super, then sets the layout and toolbar through
 * NavigationHost and attaches the adapter. Each resume asks the MallPresenter for fresh hours.
 * Results arrive in setData and are pushed into the adapter together with the twelve-hour flag
 * from Config, and errors are turned into text by the injected ActivityContext.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;


import java.util.List;

import no.dravanor.loyaltyapp.components.base.state.StatefulScreen;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.opening_hours.Config;
import no.dravanor.loyaltyapp.components.opening_hours.R;
import no.dravanor.loyaltyapp.components.opening_hours.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.opening_hours.injection.component.OpeningHoursComponent;
import no.dravanor.loyaltyapp.components.opening_hours.injection.component.OpeningHoursComponentImpl;
import no.dravanor.loyaltyapp.components.opening_hours.factories.ActivityModule;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class OpeningHoursActivity extends StatefulScreen<RecyclerView, List<OpeningHoursGroup>, ShoppingMallHoursView, MallPresenter> implements ShoppingMallHoursView {
    ActivityContext errorHandler;
    OpeningHoursAdapter adapter;
    Config config;
    private OpeningHoursComponent component;
    NavigationHost navigation;

    /**
     * contentView must be a RecyclerView in the inflated layout, or these calls throw
     * ClassCastException.
     */
    private void setupRecyclerView() {
        this.contentView.setLayoutManager(new LinearLayoutManager(this));
        this.contentView.setAdapter(this.adapter);
    }

    /**
     * This runs first in onCreate because createPresenter reads component, and the injected
     * navigation and adapter are used right after super.onCreate.
     */
    private void injectDependencies() {
        this.component = OpeningHoursComponentImpl.builder().setCoreComponent(ComponentProvider.getComponent(getApplication())).setActivityModule(new ActivityModule(this)).build();
        this.component.inject(this);
    }

    @Override
    protected String getErrorMessage(Throwable error, boolean pullToRefresh) {
        return this.errorHandler.getErrorMessage(error);
    }

    @Override
    public void setData(List<OpeningHoursGroup> data) {
        // The raw List cast only silences generics; the same list is passed on unchanged.
        showOpeningHours((List) data);
    }

    public void showOpeningHours(List<OpeningHoursGroup> data) {
        // When useTwelveHourClock is true, the adapter rewrites each entry's details, so
        // "9:00-17:00" becomes "9:00 AM - 5:00 PM" in an English locale.
        this.adapter.updateItems(data, this.config.useTwelveHourClock());
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored: every load goes through loadHours the same way.
        getPresenter().loadHours();
    }

    @Override
    protected void attachBaseContext(Context baseContext) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(baseContext));
    }

    @Override
    public MallPresenter createPresenter() {
        return buildStateAnimator();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
        this.navigation.setContentLayout(R.layout.activity_shopping_mall_opening_hours);
        this.navigation.setupToolbar(R.id.toolbar);
        setupRecyclerView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A new intent stops the presenter's running work and reattaches the adapter. No load
        // starts here, because onResume follows onNewIntent and calls loadData.
        getPresenter().stop();
        this.contentView.setAdapter(this.adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return this.navigation.handleOptionsItem(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.navigation.refresh();
        loadData(false);
    }

    /**
     * Returns the presenter held by the component, so injectDependencies must have run first.
     * Before that, component is null and this throws NullPointerException.
     */
    public MallPresenter buildStateAnimator() {
        return this.component.getMallPresenter();
    }
}
