/*
 * Fragment base that acts as the callback for Mosby's view-state delegate. getMvpDelegate creates
 * the delegate lazily with this fragment as its callback, and the delegate then stores and reads
 * the view state and the restoring flag through the setters and getters here.
 */
package no.dravanor.loyaltyapp.components.base.mvp;

import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpViewStateDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpViewStateDelegateImpl;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import no.dravanor.loyaltyapp.components.base.BaseFragment;
import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.base.MvpView;

/**
 * Keeps the viewState handed in through setViewState so that getViewState can return it.
 */
public abstract class TrackedMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment<V, P> implements BaseMvpViewStateDelegateCallback<V, P> {

    protected ViewState<V> viewState;
    /**
     * Backs setRestoringViewState and isRestoringViewState; it stays false until the delegate sets
     * it.
     */
    private boolean loading = false;

    @Override
    public void setViewState(ViewState<V> viewState) {
        this.viewState = viewState;
    }

    @Override
    public void onViewStateInstanceRestored(boolean retainingInstance) {
        //currently empty
    }

    @Override
    protected FragmentMvpDelegate<V, P> getMvpDelegate() {
        // Created on the first call and reused, so every later call returns the same delegate,
        // held in the inherited mvpDelegate field.
        if (mvpDelegate == null) {
            this.mvpDelegate = new FragmentMvpViewStateDelegateImpl<>(this);
        }
        return this.mvpDelegate;
    }

    @Override
    public void setRestoringViewState(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean isRestoringViewState() {
        return loading;
    }

    @Override
    public ViewState<V> getViewState() {
        return viewState;
    }
}
