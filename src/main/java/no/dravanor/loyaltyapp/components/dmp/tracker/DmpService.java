/*
 * DmpTracker.flush starts this service. onCreate fills the client and store through
 * DmpComponentHolder. Each intent then reads the whole queue, posts it as one bulk, and on a
 * successful response deletes exactly the events it posted.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import android.app.IntentService;
import android.content.Intent;

import java.util.List;

import no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpEventsClient;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.EventsBulk;
import no.dravanor.loyaltyapp.components.dmp.tracker.database.Event;
import no.dravanor.loyaltyapp.components.dmp.tracker.database.EventStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Sends the queued events in one bulk and removes them from the queue once the collector took
 * them; on any failure they stay queued for the next run.
 */
public class DmpService extends IntentService {

    DmpEventsClient client;
    EventStore store;
    /** The collector settings the client was built from. */
    DmpClient config;

    public DmpService() {
        super("DmpService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fields are injected here because onHandleIntent reads them. This relies on the component
        // that DmpTracker.create sets up through DmpComponentHolder.initialize.
        DmpComponentHolder.getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService runs this on a worker thread, one intent at a time, so blocking on the
        // store is allowed here.
        List<Event> events = store.observeEvents().toBlocking().single();
        if (events.isEmpty()) {
            return;
        }
        try {
            Response<Void> response = client.send(EventsBulk.of(events)).toBlocking().single();
            if (response.isSuccessful()) {
                // Only the list that was sent is deleted, so events queued after the read stay for
                // the next flush.
                store.observeDeleteEvents(events).toBlocking().single();
            }
        } catch (RuntimeException e) {
            // A failure is only logged and the events stay queued. If deleting fails after a
            // successful send, the same events are sent again on the next run.
            Timber.w("events not sent: " + e.getMessage());
        }
    }
}
