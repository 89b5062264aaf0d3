/*
 * Loads the coupon categories for a categories screen and moves the view through loading, empty,
 * content and error states. loadCategories subscribes to a cached source on the IO scheduler and
 * delivers results on the Android main thread to an inner subscriber. That subscriber maps each
 * Category to a CategoryMapper for the view. refresh only resets the source and shows the refresh
 * state; it does not subscribe. Every view call is guarded by hasView, so results that arrive
 * after detach are dropped.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.base.SubscribingPresenter;

public class CouponCategoriesPresenter extends SubscribingPresenter<CouponCategoriesView> implements MvpPresenter<CouponCategoriesView> {

    private final CachedObservable<List<Category>> couponsSource;
    private final CouponsAnalytics analytics;

    public CouponCategoriesPresenter(CachedObservable<List<Category>> couponsSource, CouponsAnalytics analytics) {
        this.couponsSource = couponsSource;
        this.analytics = analytics;
    }

    /**
     * Keeps the source order, and an empty input gives an empty list.
     */
    private static List<CategoryMapper> toCategoryItems(List<Category> categories) {
        List<CategoryMapper> items = new ArrayList<CategoryMapper>();
        for (Category category : categories) {
            items.add(CategoryMapper.create(category.getId(), category.getTitle()));
        }
        return items;
    }

    /**
     * Only resets the cached source; new data arrives through a later loadCategories call.
     */
    public void refresh() {
        couponsSource.reset();
        if (hasView()) {
            getView().showRefresh();
        }
    }

    public void trackCategory(String title) {
        analytics.trackOpen(title);
    }

    /**
     * Analytics state is cleared after the base presenter has detached the view.
     */
    @Override
    public void detachView(boolean retainView) {
        super.detachView(retainView);
        analytics.clear();
    }

    /**
     * The screen open is tracked before subscribing. The view leaves its pull-to-refresh state and
     * shows loading first, so the subscriber's later calls replace the spinner.
     */
    public void loadCategories() {
        analytics.trackOpen();
        if (hasView()) {
            getView().setRefreshing(false);
            getView().showLoading();
        }
        addSubscription(couponsSource.load()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CategoriesSubscriber()));
    }

    private class CategoriesSubscriber extends rx.Subscriber {

        /**
         * A raw Subscriber receives items as Object; the cast assumes the source emits
         * List<Category>.
         */
        @Override
        public void onNext(Object categories) {
            showCategories((List<Category>) categories);
        }

        @Override
        public void onCompleted() {

        }

        /**
         * Errors are shown only while a view is attached.
         */
        @Override
        public void onError(Throwable e) {
            if (hasView()) {
                getView().showError(e, false);
            }
        }

        /**
         * An empty list goes straight to the empty state. Otherwise the items are set before
         * loading is hidden and content is shown, so the content is already filled when it
         * appears.
         */
        public void showCategories(List<Category> categories) {
            if (hasView()) {
                if (categories.isEmpty()) {
                    getView().showEmpty();
                } else {
                    getView().setData(toCategoryItems(categories));
                    getView().hideLoading();
                    getView().showContent();
                }
            }
        }
    }
}
