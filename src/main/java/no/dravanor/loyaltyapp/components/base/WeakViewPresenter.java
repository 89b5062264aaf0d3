/*
 * Adds hasView to Mosby's base presenter and marks it as the app's presenter contract; callers
 * check hasView before using getView's possibly null result.
 */
package no.dravanor.loyaltyapp.components.base;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

/**
 * Holds its view through a weak reference (Mosby's base presenter), so a presenter that outlives
 * its screen does not keep it in memory. getView() is null once the view is gone or detached.
 */
public class WeakViewPresenter<V extends MvpView> extends MvpBasePresenter<V> implements MvpPresenter<V> {

    public boolean hasView() {
        return isViewAttached();
    }
}
