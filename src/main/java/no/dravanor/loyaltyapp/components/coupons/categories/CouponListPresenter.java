/*
 * Runs the single-category coupon list: it loads the category, passes its coupons to the view, and
 * sends a coupon selection either to the auth callback or to the details screen. loadCoupons opens
 * two subscriptions registered with the base presenter. One goes to the cached category source;
 * the other goes to the coupon event tracker, filtered to itemId and delivered on the main thread.
 * The session is read both at display time and on selection, so signing in between the two changes
 * the outcome.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.tracking.CouponEventsTracker;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.base.SubscribingPresenter;

public class CouponListPresenter extends SubscribingPresenter<CouponListView> {
    private final CachedObservable<Category> couponsSource;
    private final AuthCallback authManager;
    private final SessionManager userSession;
    /**
     * Package-visible so CouponIdFilter can compare event coupon ids with it; it is also sent with
     * view analytics.
     */
    final String itemId;
    private final CouponEventsTracker couponRepository;
    private final CouponsAnalytics analytics;

    public CouponListPresenter(CachedObservable<Category> couponsSource, SessionManager userSession, AuthCallback authManager, CouponEventsTracker couponRepository, String itemId, CouponsAnalytics analytics) {
        this.couponsSource = couponsSource;
        this.userSession = userSession;
        this.authManager = authManager;
        this.couponRepository = couponRepository;
        this.itemId = itemId;
        this.analytics = analytics;
    }

    /**
     * Resets the cached source before subscribing, and adds two new subscriptions on every call.
     */
    public void loadCoupons() {
        couponsSource.reset();
        addSubscription(couponsSource
                .load()
                .subscribe(new CouponListSubscriber()));
        // distinctUntilChanged drops repeated identical events. Only events for itemId then reach
        // CouponDetailsConsumer, which updates a single cell.
        addSubscription(couponRepository
                .getEvents()
                .distinctUntilChanged()
                .filter(CouponIdFilter.create(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(CouponDetailsConsumer.create(this))
        );
    }

    /**
     * The view is tracked even when no view is attached. With no session, the auth callback's
     * onComplete runs instead; with a session, the view opens details using the coupon id and its
     * details image URL.
     */
    public void onCouponSelected(Coupon coupon) {
        analytics.trackView(coupon.getId(), itemId);
        if (!hasView()) {
            return;
        }
        if (userSession.getSession() == null) {
            authManager.onComplete();
        } else {
            getView().openCategoryDetails(coupon.getId(), coupon.getDetailsImageUrl());
        }
    }

    @Override
    public void detachView(boolean retainView) {
        super.detachView(retainView);
        analytics.clear();
    }

    private class CouponListSubscriber extends rx.Subscriber {
        @Override
        public void onNext(Object category) {
            onCouponLoaded((Category) category);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (hasView()) {
                getView().showError(e);
            }
        }

        /**
         * completeInfo is true only when the session manager holds a session.
         */
        public void onCouponLoaded(Category category) {
            if (hasView()) {
                getView().showCoupons(category.getCoupons(), userSession.getSession() != null);
            }
        }
    }
}
