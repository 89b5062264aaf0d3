/*
 * Collects Rx subscriptions in one composite that the presenter owns. Subclasses register each
 * load through addSubscription, and all of them are unsubscribed together when Mosby detaches the
 * view without retaining the presenter.
 */
package no.dravanor.loyaltyapp.components.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the subscriptions its loads start, and ends them when the view detaches for good, so no
 * result arrives for a screen that is gone.
 */
public class SubscribingPresenter<V extends MvpView> extends WeakViewPresenter<V> {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Called when the screen shows or hides; subclasses hook in here.
     */
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // A retained presenter (configuration change) keeps its loads running for the next view.
        if (!retainInstance) {
            // clear() unsubscribes and drops every held subscription but leaves the composite
            // usable, so loads added after a later attach are still tracked.
            subscriptions.clear();
        }
    }
}
