package no.dravanor.loyaltyapp.components.base.mvp;

import com.a.a.a.a.i;
import com.a.a.a.a.j;
import com.a.a.a.a.l;
import com.a.a.a.c.c;

import no.dravanor.loyaltyapp.components.base.BaseFragment;
import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.base.MvpView;

/**
 * Keeps the viewState handed in through a so that g_ can return it.
 */
public abstract class TrackedMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment<V, P> implements i<V, P> {

    protected c<V> viewState;
    private boolean loading = false;

    @Override
    public void a(c<V> viewState) {
        this.viewState = viewState;
    }

    @Override
    public void b(boolean retainingInstance) {
        //currently empty
    }

    @Override
    protected j<V, P> s() {
        // Created on first use; later calls return the same instance.
        if (k_2 == null) {
            this.k_2 = new l<>(this);
        }
        return this.k_2;
    }

    @Override
    public void b_(boolean loading) {
        this.loading = loading;
    }

    @Override
    public c g_() {
        return viewState;
    }
}
