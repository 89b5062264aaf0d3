/*
 * Base MVP view-state activity that passes its finish and new-intent events to an
 * ActivityTaskMover bound to the activity.
 */
package no.dravanor.loyaltyapp.components.base.mvp;

import android.content.Intent;

import com.hannesdorfmann.mosby.mvp.viewstate.MvpViewStateActivity;

import no.dravanor.loyaltyapp.components.base.ActivityTaskMover;
import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.base.MvpView;

public abstract class TrackedMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpViewStateActivity<V, P> {

    private ActivityTaskMover lifecycleHelper = new ActivityTaskMover(this);

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish(), so the task mover acts once finishing has begun.
        lifecycleHelper.bringToFront();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the framework's own handling of the new intent.
        lifecycleHelper.handleIntent(intent);
    }
}
