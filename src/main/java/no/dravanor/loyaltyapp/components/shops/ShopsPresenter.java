/*
 * Drives the shop list screen with RxJava. Shop lists reach the view through a PublishSubject that
 * is handed to searchInput and listCache as their source. ShopListSubscriber listens on
 * searchInput, shows the list, the empty state or an error, and then hides loading. A completed
 * subject emits nothing more, so search and showAllShops replace it first. searchRemote looks up
 * one shop off the main thread and opens it as details or as a number to call, depending on
 * Config.
 */
package no.dravanor.loyaltyapp.components.shops;

import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.core.ShopAnalytics;
import no.dravanor.loyaltyapp.components.base.SubscribingPresenter;
import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepository;
import no.dravanor.loyaltyapp.components.shops.cache.CacheProvider;
import no.dravanor.loyaltyapp.components.shops.cache.RxCacheProvider;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ShopsPresenter extends SubscribingPresenter<ShopsListView> implements ShopsView {

    private final RxCacheProvider<List<Shop>> listCache;
    private final ShopRepository shopsApi;

    private final CacheProvider<List<Shop>> searchInput;

    private final ShopAnalytics analytics;

    private PublishSubject<List<Shop>> searchSubject;
    private final Config config;

    public ShopsPresenter(
            ShopRepository shopsApi,
            RxCacheProvider<List<Shop>> listCache,
            CacheProvider<List<Shop>> searchInput,
            ShopAnalytics analytics,
            Config config
    ) {
        this.shopsApi = shopsApi;
        this.listCache = listCache;
        this.searchInput = searchInput;
        this.analytics = analytics;
        this.config = config;
    }

    /**
     * Replaces searchSubject, makes it searchInput's source and subscribes a new
     * ShopListSubscriber. searchSubject is null until this first runs from attachView or
     * loadShops, and search and showAllShops depend on it.
     */
    private void subscribeToSearch() {
        searchSubject = PublishSubject.create();
        searchInput.setSource(searchSubject);
        searchInput.subscribe(new ShopListSubscriber());
    }

    /**
     * Only invalidates the repository cache. The call itself returns no shops.
     */
    private void fetchShops() {
        shopsApi.invalidateCache();
    }

    @Override
    public void loadShops() {
        subscribeToSearch();
        fetchShops();
    }

    @Override
    public void search(String query) {
        // When searchSubject.hasCompleted() is true, a new subject is set up and the list source is reset
        // before the query is forwarded.
        if (searchSubject.hasCompleted()) {
            subscribeToSearch();
            showAllShops();
        }
        searchInput.search(query);
    }

    /**
     * Subscribes on attach so that a ShopListSubscriber is listening before any list arrives.
     */
    @Override
    public void attachView(ShopsListView view) {
        super.attachView(view);
        subscribeToSearch();
    }

    /**
     * Clears searchInput, listCache and analytics after the base detach. searchSubject is kept
     * until the next attach replaces it.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        searchInput.clear();
        listCache.clear();
        analytics.clear();
    }

    @Override
    public void showAllShops() {
        analytics.trackOpen();

        // Shows loading only when a view is attached and the repository reports its cache as
        // invalid. ShopListSubscriber hides it again when a list arrives.
        if (hasView() && !shopsApi.isCacheValid()) {
            getView().showLoading(false);
        }

        if (searchSubject.hasCompleted()) {
            subscribeToSearch();
        }

        // Must run after the hasCompleted() check so that listCache is given the current subject, not a
        // replaced one.
        listCache.setSource(searchSubject);
    }

    @Override
    public void searchRemote(String id) {
        // findShop runs on the io scheduler and results are delivered on the main thread, where
        // ShopSelectSubscriber touches the view. The subscription is registered through
        // addSubscription.
        addSubscription(shopsApi.findShop(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopSelectSubscriber()));
    }

    @Override
    public void clearSearch() {
        // Goes through search, so an empty query also gets the completed-subject handling.
        search("");
    }

    private class ShopSelectSubscriber extends Subscriber<Shop> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Errors reach the view only if one is attached, and are dropped otherwise.
            if (hasView()) getView().showError(e, false);
        }

        @Override
        public void onNext(Shop shop) {
            // Analytics are recorded even when no view is attached. If config.isShopDetailsEnabled() is false and the
            // shop has no number, the view gets nothing.
            analytics.trackOpen(shop.getId());
            analytics.trackClose(shop.getId());
            if (hasView()) {
                if (config.isShopDetailsEnabled()) {
                    getView().showShopDetails(shop);
                } else if (shop.getContactNumber() != null){
                    getView().showCallNumber(shop.getContactNumber());
                }
            }
        }
    }

    private class ShopListSubscriber extends Subscriber<List<Shop>> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (hasView()) {
                getView().showError(e, false);
            }
        }

        @Override
        public void onNext(List<Shop> shops) {
            if (hasView()) {
                if (shops.isEmpty()) {
                    getView().showEmptyState();
                } else {
                    getView().setData(shops);
                }
                getView().hideLoading();
            }
        }
    }
}
