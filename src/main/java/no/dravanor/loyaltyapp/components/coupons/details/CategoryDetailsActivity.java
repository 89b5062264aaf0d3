/*
 * Shows one category's coupons as swipeable detail pages. onCreate injects, sets up the toolbar,
 * pager and page indicator, and starts the coupon load. setData installs the pages, opens the
 * coupon named in the intent and sets the subtitle. A page that starts an activation calls
 * setLoading, which shows a confirmation dialog. The answer goes back to whichever page is current
 * through currentPage. At most one dialog exists at a time, and it is dismissed when the activity
 * is destroyed.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.base.BaseActivity;
import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.common.ui.view.PageIndicatorGroup;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.R;
import no.dravanor.loyaltyapp.components.coupons.component.CategoryDetailsComponent;
import no.dravanor.loyaltyapp.components.coupons.component.CouponDetailsComponentImpl;
import no.dravanor.loyaltyapp.components.coupons.di.CategoryDetailsModule;
import no.dravanor.loyaltyapp.components.coupons.di2.ComponentHolder;
import no.dravanor.loyaltyapp.components.coupons.di2.CouponsComponentProvider;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The coupons of one category as pages, opened at the coupon that was tapped. Before an
 * activation it asks the user to confirm.
 */
public class CategoryDetailsActivity extends BaseActivity
        implements ComponentHolder<CategoryDetailsComponent>, CouponDetailsHost, CategoryDetailsView {
    /**
     * Private keys, so callers should build the intent through createIntent.
     */
    private static final String EXTRA_CATEGORY_ID = "category_id";
    private static final String EXTRA_COUPON_ID = "coupon_id";

    Integer integerValue;
    CouponsConfig couponsConfig;
    ActivityContext activityContext;

    private CategoryDetailsComponent component;
    private ViewPager pager;
    private PageIndicatorGroup pageIndicator;
    private List<CategoryDetailsItem> items = new ArrayList<>();
    private AlertDialog confirmation;

    /**
     * Both ids are needed: the category id configures the component, and the coupon id picks the
     * opening page in setData.
     */
    public static Intent createIntent(Context context, String categoryId, String couponId) {
        Intent intent = new Intent(context, CategoryDetailsActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_COUPON_ID, couponId);
        return intent;
    }

    /**
     * Built on first use, so that pages restored in super.onCreate find it too.
     */
    @Override
    public CategoryDetailsComponent getComponent() {
        // The module takes the category id from the intent, so the intent must already carry it
        // the first time this runs.
        if (component == null) {
            component = CouponDetailsComponentImpl.builder()
                    .couponsComponent(CouponsComponentProvider.getComponent(getApplication()))
                    .holderModule(new CategoryDetailsModule(getCategoryId()))
                    .build();
        }
        return component;
    }

    private String getCategoryId() {
        return getIntent().getStringExtra(EXTRA_CATEGORY_ID);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the injected fields are set before anything in
        // the base class or restored pages can use them.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_details);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The action bar was set on the line above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_coupon_details_activity);

        pager = (ViewPager) findViewById(R.id.pager);
        pageIndicator = (PageIndicatorGroup) findViewById(R.id.page_indicator);
        // Keeps the dot indicator in step with the pager and reports each viewed page by its item
        // name.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageIndicator.setCurrentItem(position);
                ((CategoryDetailsPresenter) getPresenter()).trackCategory(items.get(position).getName());
            }
        });

        ((CategoryDetailsPresenter) getPresenter()).loadCoupons();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share menu appears only when the config enables it; otherwise the superclass menu is
        // used unchanged.
        if (couponsConfig.isShareCoupon()) {
            getMenuInflater().inflate(R.menu.menu_details, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation just finishes this screen; it does not rebuild a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open confirmation so the dialog does not outlive the activity's window.
        onCancel();
        super.onDestroy();
    }

    @Override
    public MvpPresenter createPresenter() {
        return getComponent().getDetailsPresenter();
    }

    private CouponDetailsFragment currentPage() {
        // instantiateItem returns the fragment the adapter already holds for that position, so
        // this gives the live page, not a new one.
        return (CouponDetailsFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    /**
     * Asks to confirm the activation the current page started; the message says whether it goes
     * on in a web page.
     */
    @Override
    public void setLoading(boolean isLoading) {
        // Any earlier dialog is closed first, so at most one confirmation is open at a time.
        onCancel();
        confirmation = new AlertDialog.Builder(this)
                .setTitle(R.string.offer_activation_title)
                .setMessage(isLoading ? R.string.webview_offer_activation_consequences : R.string.offer_activation_consequences)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming calls onPresenterPause on the current page; cancelling, by
                        // button or by dismissing the dialog, calls onPresenterResume on it.
                        currentPage().onPresenterPause();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        currentPage().onPresenterResume();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        currentPage().onPresenterResume();
                    }
                })
                .show();
    }

    @Override
    public void onCancel() {
        // The field is cleared before dismiss, so a second call does nothing and the dialog is
        // dismissed only once.
        if (confirmation != null) {
            AlertDialog dialog = confirmation;
            confirmation = null;
            dialog.dismiss();
        }
    }

    @Override
    public void setData(List<CategoryDetailsItem> data) {
        // Replaced before the adapter is built, since getItem, getCount and the page listener all
        // read this field.
        items = data;
        final String categoryId = getCategoryId();
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page is built from the item's name and the shared category id; the name
                // also serves as the coupon id matched below.
                return CouponDetailsFragment.newInstance(items.get(position).getName(), categoryId);
            }

            @Override
            public int getCount() {
                return items.size();
            }
        });
        // Set from the same list as the adapter, so the indicator count always equals the page
        // count.
        pageIndicator.setCount(items.size());
        String couponId = getIntent().getStringExtra(EXTRA_COUPON_ID);
        // Matches the intent's coupon id against item names. If several match, the last one wins;
        // with no match, the pager stays on the first page.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getName().equals(couponId)) {
                pager.setCurrentItem(i, false);
            }
        }
        // Skipped for an empty list, where get would throw; otherwise the subtitle comes from the
        // page just selected.
        if (!items.isEmpty() && getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(items.get(pager.getCurrentItem()).getDescription());
        }
    }

    @Override
    public void showEmpty() {
        // With no coupons to show, the screen closes instead of showing an empty view.
        finish();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // Errors only show the message; the pages stay as they are.
        ErrorDisplay.show(this, activityContext.getErrorMessage(e), Toast.LENGTH_LONG);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        ((CategoryDetailsPresenter) getPresenter()).loadCoupons();
    }
}
