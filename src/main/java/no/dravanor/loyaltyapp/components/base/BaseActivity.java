/*
 * Exposes the presenter held by Mosby's activity publicly, with view and presenter bound to the
 * app's own MVP contracts.
 */
package no.dravanor.loyaltyapp.components.base;

import com.hannesdorfmann.mosby.mvp.MvpActivity;

/**
 * Mosby activity base of the app's MVP screens.
 */
public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P> {

    /**
     * The presenter created by createPresenter().
     */
    public P getMvpPresenter() {
        return getPresenter();
    }
}
