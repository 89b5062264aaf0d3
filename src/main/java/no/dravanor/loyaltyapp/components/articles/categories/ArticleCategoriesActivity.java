/*
 * Shows article categories as ViewPager pages under a TabLayout, driven by a CategoriesPresenter
 * through the GuestStateScreen base class. onCreate first builds a Dagger component from the
 * launch intent and injects the fields. It then lets the base class obtain the presenter through
 * createPresenter, attaches the pager adapter and starts loading. The presenter answers through
 * the CategoriesView methods here, which switch between loading, content, guest and
 * session-expired states. Page changes and article taps go back to the presenter, and get()
 * exposes the component to anything holding this activity as a ComponentSupplier.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import java.net.URI;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.R;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivity;
import no.dravanor.loyaltyapp.components.articles.di.CategoriesComponent;
import no.dravanor.loyaltyapp.components.articles.di.DaggerArticleCategoriesComponent;
import no.dravanor.loyaltyapp.components.articles.di2.ArticlesComponentHolder;
import no.dravanor.loyaltyapp.components.articles.di2.ComponentSupplier;
import no.dravanor.loyaltyapp.components.articles.injection.ActivityModule;
import no.dravanor.loyaltyapp.components.articles.injection.CategoriesModule;
import no.dravanor.loyaltyapp.components.base.state.GuestStateScreen;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The articles screen: categories as tabs of article lists. Opened from the drawer and by the deep
 * link path "art", whose extras "coll" and "item" select a category and open one of its articles.
 * The optional extras "menu_item", "filter_tag" and "filter_enabled" set up the CategoriesModule.
 */
public class ArticleCategoriesActivity extends GuestStateScreen<ViewPager, List<ArticleCategory>, CategoriesView, CategoriesPresenter>
        implements CategoriesView, CategoryFragment.OnItemClickListener, ComponentSupplier<CategoriesComponent> {

    /**
     * These fields are written by component.inject in initComponent. They are package-private so
     * ArticleCategoriesInjectorFactory can set them, and they are null until onCreate has run
     * initComponent.
     */
    ActivityContext errorHandler;
    AuthCallback authCallback;
    /**
     * guestAuthCallback answers the guest button and authCallback answers an expired session. Each
     * receives the launch intent before onComplete.
     */
    AuthCallback guestAuthCallback;
    NavigationHost navigator;

    private CategoriesComponent component;
    private CategoriesPagerAdapter pagerAdapter;
    private TabLayout tabs;
    /**
     * Starts false, so the list/grid toggle stays hidden until showErrorState sets it.
     * showEmptyState clears it again, and onCreateOptionsMenu applies it after each invalidate.
     */
    private boolean viewTypeToggleVisible;

    private void initComponent() {
        final Intent intent = getIntent();
        // Without a "menu_item" extra the module gets "articles". A missing "filter_tag" is passed
        // as null, and "filter_enabled" defaults to false.
        final String menuItem = intent.hasExtra("menu_item") ? intent.getStringExtra("menu_item") : "articles";
        // The application's ArticlesComponent supplies the shared objects. Each build gives this
        // activity its own cached presenter, callbacks and navigator.
        component = DaggerArticleCategoriesComponent.builder()
                .articlesModule(new ActivityModule(this))
                .categoriesModule(new CategoriesModule(menuItem, intent.getStringExtra("filter_tag"), intent.getBooleanExtra("filter_enabled", false)))
                .dependencies(ArticlesComponentHolder.getComponent(getApplication()))
                .build();
        component.inject(this);
    }

    /**
     * Returns null if asked before onCreate has built the component.
     */
    @Override
    public CategoriesComponent get() {
        return component;
    }

    @Override
    public CategoriesPresenter createPresenter() {
        // The component caches the presenter, so every call returns the same instance for this
        // activity's component.
        return component.getCategoryManager();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, which asks createPresenter for the presenter.
        initComponent();
        super.onCreate(savedInstanceState);
        // navigator exists only after initComponent, so these calls depend on the injection step
        // at the top of onCreate.
        navigator.setContentLayout(R.layout.activity_article_categories);
        navigator.setupToolbar(R.id.toolbar);
        tabs = (TabLayout) findViewById(R.id.tabs);
        // The tabs stay hidden until showTabs links them to the pager.
        tabs.setVisibility(View.GONE);
        // The adapter is fetched once and kept in pagerAdapter. The component does not cache this
        // provider, and every later use here must reach the adapter that is set on the pager.
        pagerAdapter = component.getPresenterProvider().get();
        contentView.setAdapter(pagerAdapter);
        contentView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This runs for swipes, for tab taps once showTabs has linked the tabs, and for
                // setCurrentItem in setData when that changes the page. A null category from
                // categoryAt sends nothing to the presenter.
                final ArticleCategory category = pagerAdapter.categoryAt(position);
                if (category != null) {
                    getPresenter().onCategoryClick(category);
                }
            }
        });
        // The first load runs only after the adapter is attached. loadData ignores pullToRefresh.
        loadData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigator.refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.articles_view_type, menu);
        final MenuItem toggle = menu.findItem(R.id.action_view_type);
        // The title names the layout the toggle switches to: grid while list view is active, and
        // list otherwise.
        toggle.setVisible(viewTypeToggleVisible);
        toggle.setTitle(ArticleViewPreferences.isListView(this) ? R.string.articles_view_grid : R.string.articles_view_list);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The list / grid choice is kept in the preferences; every page is rebuilt with it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_view_type) {
            ArticleViewPreferences.toggleViewType(this);
            // Invalidating the menu makes onCreateOptionsMenu run again, which flips the toggle's
            // title.
            pagerAdapter.notifyDataSetChanged();
            supportInvalidateOptionsMenu();
            return true;
        }
        // Items other than the toggle go to the navigator first; only those it declines reach the
        // base class.
        return navigator.handleOptionsItem(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().load();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The message depends only on the throwable, not on pullToRefresh.
        return errorHandler.getErrorMessage(e);
    }

    @Override
    protected CharSequence getEmptyMessage() {
        return getString(R.string.articles_empty);
    }

    @Override
    protected CharSequence getGuestMessage() {
        return getString(R.string.articles_guest_message);
    }

    @Override
    protected void onGuestButtonClick() {
        // Uses the same order as showSessionExpired: the launch intent is handed over before
        // onComplete.
        guestAuthCallback.handleIntent(getIntent());
        guestAuthCallback.onComplete();
    }

    @Override
    public void setData(List<ArticleCategory> categories) {
        // The "coll" extra both picks the starting page and goes with "item" to the adapter.
        // Without these extras, both values arrive as null and positionOfCategory(null) decides
        // the page.
        final String categoryId = getIntent().getStringExtra("coll");
        pagerAdapter.setCategories(categories, categoryId, getIntent().getStringExtra("item"));
        contentView.setCurrentItem(pagerAdapter.positionOfCategory(categoryId));
    }

    @Override
    public void onItemClick(View view, Article item, String referrer) {
        getPresenter().onArticleClick(item, referrer);
    }

    @Override
    public void showLoading() {
        showLoading(false);
    }

    @Override
    public void hideLoading() {
        showContent();
    }

    @Override
    public void setGuestMode(boolean guestMode) {
        // false leaves the current state as it is; only entering guest mode changes the screen.
        if (guestMode) {
            showGuest();
        }
    }

    /**
     * No category holds more than one article, so there is no list to switch to a grid.
     */
    @Override
    public void showEmptyState() {
        viewTypeToggleVisible = false;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void showErrorState() {
        viewTypeToggleVisible = true;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void showSessionExpired() {
        // The toast is shown first; the callback then receives the launch intent and completes.
        ErrorDisplay.show(this, R.string.session_expired, Toast.LENGTH_LONG);
        authCallback.handleIntent(getIntent());
        authCallback.onComplete();
    }

    @Override
    public void showTabs() {
        tabs.setVisibility(View.VISIBLE);
        // setupWithViewPager fills the tabs from the pager adapter's page titles and keeps tab and
        // page selection in step.
        tabs.setupWithViewPager(contentView);
    }

    /**
     * A guest tapped an article: the tabs make way for the guest state, which asks to log in.
     */
    @Override
    public void hideTabs() {
        tabs.setVisibility(View.GONE);
        showGuest();
    }

    @Override
    public void showRetry() {
        // A retry repeats the normal presenter load.
        loadData(false);
    }

    @Override
    public void openWebArticle(String url, String filename, String title) {
        startActivity(FilePreviewActivity.createIntent(this, url, filename, title));
    }

    @Override
    public void openUrl(URI url, String title) {
        startActivity(WebDetailsActivity.createIntent(this, url, title));
    }

    @Override
    public void showArticleDetail(Article article) {
        // The detail is shown through the pager adapter instead of a new activity.
        pagerAdapter.setArticle(article);
    }
}
