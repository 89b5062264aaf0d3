/*
 * Adds a guest state on top of EmptyStateScreen. The guest view is registered under the key guest,
 * showGuest fills its message from getGuestMessage and animates it in, and the guest button
 * forwards clicks to onGuestButtonClick.
 */
package no.dravanor.loyaltyapp.components.base.state;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Map;

import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.base.MvpView;
import no.dravanor.loyaltyapp.components.config.ResourceIds.ViewIds;

public abstract class GuestStateScreen<CV extends View, M, V extends StatefulView<M> & MvpView, P extends MvpPresenter<V>> extends EmptyStateScreen<CV, M, V, P>
        implements GuestStateView<M> {

    protected View guestView;
    protected TextView guestMessageView;
    protected Button guestButton;

    protected abstract void onGuestButtonClick();

    protected abstract CharSequence getGuestMessage();

    @Override
    protected Map<String, View> getStateViews() {
        // The superclass map already holds content and empty, so the animator gets three state
        // views here.
        final Map<String, View> viewMap = super.getStateViews();
        viewMap.put("guest", guestView);
        return viewMap;
    }

    @Override
    public void showGuest() {
        guestMessageView.setText(getGuestMessage());
        stateAnimator.showStateView("guest");
    }

    @Override
    public void onContentChanged() {
        // As in EmptyStateScreen, views are found and the click listener is set before
        // super.onContentChanged, which builds the animator from getStateViews.
        guestView = findViewById(ViewIds.guestView);
        guestMessageView = (TextView) findViewById(ViewIds.guest_message);
        //add button clicks
        guestButton = (Button) findViewById(ViewIds.guest_button);
        guestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGuestButtonClick();
            }
        });

        super.onContentChanged();
    }
}
