package no.dravanor.loyaltyapp.components.base.state;

import android.content.Intent;
import android.view.View;

import com.a.a.a.b.b_2;

import java.util.HashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.base.ActivityTaskMover;
import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.base.MvpView;

/**
 * Switches between loading, content, error and any subclass states through one StateAnimator.
 */
public abstract class StatefulScreen<CV extends View, M, V extends StatefulView<M> & MvpView, P extends MvpPresenter<V>> extends b_2<CV, M,
        V, P> implements StatefulView<M> {

    protected StateAnimator stateAnimator;
    private ActivityTaskMover lifecycleHelper = new ActivityTaskMover(this);


    /**
     * Entries from getStateViews() are added after loading and error. A "loading" or "error" key
     * there would replace those views.
     */
    private StateAnimator buildStateAnimator() {
        final StateAnimator.Builder builder = StateAnimator.builder();
        builder
                .setLoadingView(p)
                .setErrorView(r_2);
        final Map<String, View> viewMap = getStateViews();
        for (Map.Entry<String, View> entry : viewMap.entrySet()) {
            builder.addView(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * Returns a new map on every call. Subclasses call super and add their own keys.
     */
    protected Map<String, View> getStateViews() {
        final Map<String, View> viewMap = new HashMap<String, View>();
        viewMap.put("content", q);
        return viewMap;
    }


    @Override
    public void finish() {
        super.finish();
        lifecycleHelper.bringToFront();
    }


    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Rebuilt on every content change, after super so the views exist. Until the first call
        // stateAnimator is null, and r, t and u would throw.
        stateAnimator = buildStateAnimator();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        lifecycleHelper.handleIntent(intent);
    }

    @Override
    protected void r() {
        stateAnimator.showLoading();
    }

    @Override
    protected void t() {
        stateAnimator.showStateView("content");
    }

    @Override
    protected void u() {
        stateAnimator.showError();
    }


}
