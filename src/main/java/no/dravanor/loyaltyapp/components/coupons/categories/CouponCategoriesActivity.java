/*
 * Shows the offer categories as tabs over a pager, one coupon list per category. onCreate injects
 * the fields, builds the views, links the tabs to the pager and asks the presenter to load.
 * setData then installs a pager adapter over the new list and opens the deep-linked category. The
 * show and hide methods switch among the loading, content and empty views. The categories list is
 * shared by the adapter callbacks and the page listener, so it must be replaced before a new
 * adapter is set.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.base.BaseActivity;
import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.coupons.CouponResources;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.component.CategoriesComponent;
import no.dravanor.loyaltyapp.components.coupons.component.DaggerCategoriesComponent;
import no.dravanor.loyaltyapp.components.coupons.di.ActivityModule;
import no.dravanor.loyaltyapp.components.coupons.di2.ComponentHolder;
import no.dravanor.loyaltyapp.components.coupons.di2.CouponsComponentProvider;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The offers screen: one tab per offer category, each a grid of its coupons. A deep link names
 * the category to open ("coll") and a coupon to show at once ("item").
 */
public class CouponCategoriesActivity extends BaseActivity
        implements ComponentHolder<CategoriesComponent>, CouponCategoriesView {
    /**
     * Intent extra keys read in setData: the category to open and the coupon handed only to that
     * category's list.
     */
    static final String EXTRA_CATEGORY = "coll";
    static final String EXTRA_ITEM = "item";

    NavigationHost navigator;
    CouponsConfig couponsConfig;
    ActivityContext activityContext;

    private CategoriesComponent component;
    private View contentView;
    private View loadingView;
    private View emptyView;
    private TabLayout tabs;
    private ViewPager pager;
    private List<CategoryMapper> categories = new ArrayList<>();

    /**
     * Built on first use, so that fragments restored in super.onCreate find it too.
     */
    @Override
    public CategoriesComponent getComponent() {
        // Lazy, so the same component serves injection here and any caller that needs it before or
        // during super.onCreate.
        if (component == null) {
            component = DaggerCategoriesComponent.builder()
                    .setCategoriesModule(new ActivityModule(this))
                    .setParentComponent(CouponsComponentProvider.getComponent(getApplication()))
                    .build();
        }
        return component;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first because navigator, couponsConfig and activityContext stay null
        // until it runs, and navigator is used a few lines below.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
        navigator.setContentLayout(CouponResources.LayoutResources.activity_offer_collections);
        navigator.setupToolbar(CouponResources.IdResources.toolbar);
        setTitle(CouponResources.StringResources.title_coupon_categories_activity);

        contentView = findViewById(CouponResources.IdResources.contentView);
        loadingView = findViewById(CouponResources.IdResources.progress);
        emptyView = findViewById(CouponResources.IdResources.emptyView);
        tabs = (TabLayout) findViewById(CouponResources.IdResources.tabs);
        pager = (ViewPager) findViewById(CouponResources.IdResources.pager);
        // The tabs take their labels from the adapter's getPageTitle, so they follow whatever
        // adapter setData installs later.
        tabs.setupWithViewPager(pager);
        // Positions index into categories, which setData replaces before setting the adapter, so a
        // selected page always has a matching entry.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((CouponCategoriesPresenter) getPresenter()).trackCategory(categories.get(position).getTitle());
            }
        });

        ((CouponCategoriesPresenter) getPresenter()).loadCategories();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the navigation state is refreshed after returning from another
        // screen as well as on first start.
        navigator.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigator sees the item first; the superclass handles it only when the navigator
        // returns false.
        return navigator.handleOptionsItem(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public MvpPresenter createPresenter() {
        return getComponent().getCategoriesPresenter();
    }

    @Override
    public void setData(List<CategoryMapper> data) {
        // Replaced before the adapter is built, since getItem, getCount, getPageTitle and the page
        // listener all read this field.
        categories = data;
        final String categoryId = getIntent().getStringExtra(EXTRA_CATEGORY);
        final String itemId = getIntent().getStringExtra(EXTRA_ITEM);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                String id = categories.get(position).getId();
                // Only the deep-linked category's page gets the item id. With extras coll "a" and
                // item "x", page "a" opens with "x" and every other page gets null. With no coll
                // extra, categoryId is null and no page matches.
                return CouponListFragment.newInstance(id, id.equals(categoryId) ? itemId : null,
                        couponsConfig.isOneCouponDetails(), couponsConfig.isShowCouponDescription());
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                String title = categories.get(position).getTitle();
                // Uppercasing uses the device's default locale, so the same title can come out
                // differently on devices set to different languages.
                return couponsConfig.isUppercasingCategoryNamesEnabled() ? title.toUpperCase(Locale.getDefault()) : title;
            }
        });
        // The loop does not stop at the first match, so if several ids match, the last one is
        // shown. With no match, the pager stays on its first page. Passing false skips the scroll
        // animation.
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId().equals(categoryId)) {
                pager.setCurrentItem(i, false);
            }
        }
    }

    @Override
    public void showLoading() {
        showLoading(false);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Hides both the content and the empty view so that only the spinner is visible, whatever
        // state came before.
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showRefresh() {
        // Shows the spinner and then asks the presenter for a fresh load of the categories.
        setRefreshing(true);
        ((CouponCategoriesPresenter) getPresenter()).loadCategories();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Toggles only the spinner; the content and empty views keep their current visibility.
        loadingView.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showContent() {
        // Leaves the spinner alone; hideLoading has to be called separately to clear it.
        contentView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // An error falls back to the empty view and then shows the message from activityContext as
        // a long toast.
        showEmpty();
        ErrorDisplay.show(this, activityContext.getErrorMessage(e), Toast.LENGTH_LONG);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        ((CouponCategoriesPresenter) getPresenter()).refresh();
    }
}
