/*
 * Each broadcast this receiver gets, regardless of the intent's contents, becomes a
 * NetworkStateChangedEvent posted to the default EventBus. NetworkAvailabilityChecker instances
 * re-check connectivity when it arrives.
 */
package no.dravanor.loyaltyapp.components.networking2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.networking2.events.NetworkStateChangedEvent;

public class NetworkStateChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // notify subscribers such as NetworkAvailabilityChecker
        EventBus.getDefault().post(new NetworkStateChangedEvent());
    }
}
