/*
 * Shows the consents welcome fragment, then waits on the default EventBus for a
 * ContinueClickedEvent and replaces itself with ConsentsActivity.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import no.dravanor.loyaltyapp.components.identity.AppResources;

/**
 * The consents welcome page (ConsentsFragment); Continue leads on to the consents form.
 */
public class ConsentsAcceptanceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layouts.activity_consents_acceptance);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(AppResources.Ids.container, ConsentsFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a Continue event posted while this
        // activity is stopped never reaches it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * MAIN runs the handler on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContinueClickedEvent event) {
        startActivity(new Intent(this, ConsentsActivity.class));
        // finish removes the welcome page, so Back from the consents form does not return to it.
        finish();
    }
}
