/*
 * Adds an empty state to StatefulScreen: the empty view is registered under the key empty in the
 * state map, and showEmpty sets the message from getEmptyMessage before animating that view in.
 */
package no.dravanor.loyaltyapp.components.base.state;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.base.MvpView;
import no.dravanor.loyaltyapp.components.config.ResourceIds.ViewIds;

public abstract class EmptyStateScreen<CV extends View, M, V extends StatefulView<M> & MvpView, P extends MvpPresenter<V>> extends StatefulScreen<CV, M, V, P>
        implements EmptyStateView<M> {

    protected View emptyView;
    protected TextView emptyMessageView;

    protected abstract CharSequence getEmptyMessage();

    @Override
    protected Map<String, View> getStateViews() {
        Map<String, View> viewMap = super.getStateViews();
        viewMap.put("empty", emptyView);
        return viewMap;
    }

    @Override
    public void showEmpty() {
        emptyMessageView.setText(getEmptyMessage());
        stateAnimator.showStateView("empty");
    }

    @Override
    public void onContentChanged() {
        // Fields are looked up before super.onContentChanged because the superclass builds the
        // state animator from getStateViews; if they were looked up later, the map would hold a
        // null empty view.
        emptyView = findViewById(android.R.id.empty);
        emptyMessageView = (TextView) findViewById(ViewIds.empty_message);

        super.onContentChanged();
    }
}
