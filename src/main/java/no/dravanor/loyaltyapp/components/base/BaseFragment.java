package no.dravanor.loyaltyapp.components.base;

import com.hannesdorfmann.mosby.mvp.MvpFragment;

/**
 * Mosby fragment base of the app's MVP screens.
 */
public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {
}
