/*
 * Builds each event from layered property maps and hands it to the event store's insert. flush()
 * then starts DmpService, which reads and sends the queue. addProperties and reset change the
 * super properties and uid that later track() calls pick up, so their effect shows only on events
 * tracked afterwards.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.dmp.tracker.database.Event;
import no.dravanor.loyaltyapp.components.dmp.tracker.database.EventStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.deviceinfo.DeviceInfoProperties;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.PropertiesStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.UidStore;

/**
 * Queues events in the local event store; DmpService sends the queue when flush is called.
 * Each event carries the device properties, the stored super properties and the uid.
 */
public class DmpTracker {

    /**
     * Used only to start DmpService in flush().
     */
    private final Context context;
    private final EventStore store;
    private final PropertiesStore superProperties;
    private final UidStore uidStore;
    private final DeviceInfoProperties deviceInfo;

    public DmpTracker(Context context, EventStore store, PropertiesStore superProperties, UidStore uidStore,
                       DeviceInfoProperties deviceInfo) {
        this.context = context;
        this.store = store;
        this.superProperties = superProperties;
        this.uidStore = uidStore;
        this.deviceInfo = deviceInfo;
    }

    /**
     * The app's tracker: the first call sets up the tracker's component, later calls return the
     * same tracker.
     */
    public static DmpTracker create(Context context, DmpClient client) {
        // Using the application context keeps the component from referring to the calling
        // activity.
        return DmpComponentHolder.initialize(context.getApplicationContext(), client).getTracker();
    }

    public void track(String type) {
        // The empty EventParams gives an event that carries only device info, super properties and
        // uid.
        track(type, new EventParams());
    }

    public void track(String type, EventParams params) {
        // Later layers override earlier ones on a key clash, in the order device info, super
        // properties, uid, then the event's own params. For example, params with "uid" set to x
        // replace the stored uid for this event only.
        HashMap<String, Object> properties = deviceInfo.toMap();
        properties.putAll(superProperties.getProperties());
        properties.put("uid", uidStore.getUid());
        properties.putAll(params.toMap());
        // The insert's result is not used; track() only subscribes.
        store.observeInsertEvent(Event.builder().setType(type).setProperties(properties).build()).subscribe();
    }

    /** Adds properties that every later event carries, until reset. */
    public void addProperties(EventParams params) {
        superProperties.save(params.toMap());
    }

    /** A new identity: a new uid and no super properties. */
    public void reset() {
        // The uid is reset before the super properties are cleared; events tracked afterwards
        // carry the new uid and none of the old super properties.
        uidStore.resetUid();
        superProperties.clear();
    }

    /** Hands the queued events to the sender. */
    public void flush() {
        // Each call starts the service again. IntentService handles the intents in turn, and each
        // run reads whatever is queued at that moment, so an empty queue just returns.
        context.startService(new Intent(context, DmpService.class));
    }
}
