/*
 * Base activity for Mosby loading-content-error screens that drives all view switching through one
 * StateAnimator. The animator is rebuilt in onContentChanged from the inherited loading, error and
 * content views plus whatever getStateViews returns, and the animate...In hooks delegate to it.
 * finish and new intents are also passed to an ActivityTaskMover.
 */
package no.dravanor.loyaltyapp.components.base.state;

import android.content.Intent;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceActivity;

import java.util.HashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.base.ActivityTaskMover;
import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.base.MvpView;

public abstract class StatefulScreen<CV extends View, M, V extends StatefulView<M> & MvpView, P extends MvpPresenter<V>> extends MvpLceActivity<CV, M,
        V, P> implements StatefulView<M> {

    protected StateAnimator stateAnimator;
    private ActivityTaskMover lifecycleHelper = new ActivityTaskMover(this);


    private StateAnimator buildStateAnimator() {
        final StateAnimator.Builder builder = StateAnimator.builder();
        builder
                .setLoadingView(loadingView)
                .setErrorView(errorView);
        // Subclasses extend the map through getStateViews overrides, and each entry becomes a
        // named state in the animator.
        final Map<String, View> viewMap = getStateViews();
        for (Map.Entry<String, View> entry : viewMap.entrySet()) {
            builder.addView(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    protected Map<String, View> getStateViews() {
        // A new map on each call, so overrides can add to the one super returns without affecting
        // other calls.
        final Map<String, View> viewMap = new HashMap<String, View>();
        viewMap.put("content", contentView);
        return viewMap;
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), as in TrackedMvpActivity.
        lifecycleHelper.bringToFront();
    }


    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Rebuilt on every content change, after super so the views exist. Until the first call
        // stateAnimator is null, and the animate...In methods would throw.
        stateAnimator = buildStateAnimator();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        lifecycleHelper.handleIntent(intent);
    }

    @Override
    protected void animateLoadingViewIn() {
        stateAnimator.showLoading();
    }

    @Override
    protected void animateContentViewIn() {
        // content is the key that getStateViews registers the content view under.
        stateAnimator.showStateView("content");
    }

    @Override
    protected void animateErrorViewIn() {
        stateAnimator.showError();
    }


}
