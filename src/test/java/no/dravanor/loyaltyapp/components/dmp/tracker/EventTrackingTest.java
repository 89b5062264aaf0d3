/*
 * Follows analytics events from the app's trackers through DmpService to the collector endpoints
 * of StubServer. Tracking only stores an event. Calling clear on the tracker starts DmpService,
 * which runSender takes from the started services and runs synchronously, and queued reads the
 * service's store to count what is left. The server is started before each test, so DmpEndpoints
 * holds only this test's events and no customer is revoked.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import java.util.List;

import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.AppTracker;
import no.dravanor.loyaltyapp.app.di.component.AppComponent;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.analytics.core.ShopAnalytics;
import no.dravanor.loyaltyapp.stubserver.DmpEndpoints;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An event tracked through the app's DmpTracker (by the analytics the app hands its screens) waits
 * in the SQLite queue until a flush starts DmpService, which posts the queue to the collector and
 * empties it once the collector took it.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTrackingTest {

    /**
     * The app's dependency graph, fetched in setUp because Robolectric builds a new application
     * for each test.
     */
    private AppComponent app;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void trackedEventIsQueuedThenSentAndLeavesTheQueue() {
        ShopAnalytics analytics = app.getShopsConfig().getAnalytics();
        analytics.trackOpen("shop-7");
        // Tracking alone puts the event in the queue; nothing reaches the collector yet.
        assertEquals(1, queued());
        assertEquals(0, DmpEndpoints.events().size());

        // Calling clear is what starts DmpService; runSender fails if no service was started.
        analytics.clear();
        runSender();

        assertEquals(0, queued());
        List<JsonObject> events = DmpEndpoints.events();
        assertEquals(1, events.size());
        JsonObject event = events.get(0);
        assertEquals("shop:open", event.get("event_type").getAsString());
        assertEquals("demomall-dmp", event.get("customer").getAsString());
        JsonObject properties = event.getAsJsonObject("properties");
        assertEquals("shop-7", properties.get("shop_id").getAsString());
        assertEquals("android", properties.get("platform").getAsString());
    }

    @Test
    public void loginSendsTheGuestEventUnderTheOldIdentityAndTheSuccessUnderTheMember() {
        AnalyticsTracker analytics = app.getAccountComponent().getAnalytics();
        // One login produces two events: first under the guest's uid without a member_id, then
        // under a new uid with member_id 42.
        analytics.trackMemberLoggedIn(42);
        analytics.clear();
        runSender();

        List<JsonObject> events = DmpEndpoints.events();
        assertEquals(2, events.size());
        JsonObject guest = events.get(0).getAsJsonObject("properties");
        JsonObject member = events.get(1).getAsJsonObject("properties");
        assertEquals("login:success:guest", events.get(0).get("event_type").getAsString());
        assertEquals("login:success", events.get(1).get("event_type").getAsString());
        assertEquals(null, guest.get("member_id"));
        assertEquals(42, member.get("member_id").getAsInt());
        assertNotEquals(guest.get("uid").getAsString(), member.get("uid").getAsString());
    }

    @Test
    public void eventsTheCollectorRefusedStayQueuedForTheNextRun() throws Exception {
        // With the customer revoked, the collector refuses the batch and the event stays queued.
        DmpEndpoints.revoke("demomall-dmp");
        AppTracker tracker = app.getAppService();
        tracker.trackAppOpened();
        tracker.clear();
        runSender();
        assertEquals(1, queued());

        // Starting the server again makes it accept the customer, so the next run sends the kept
        // event and empties the queue.
        StubServer.start();
        tracker.clear();
        runSender();
        assertEquals(0, queued());
        assertEquals("app:open", DmpEndpoints.events().get(0).get("event_type").getAsString());
    }

    /** The queue as the sender sees it. */
    private int queued() {
        // A new service instance reads the same persistent store, so the count sees what earlier
        // services left.
        return Robolectric.buildIntentService(DmpService.class).create().get().store.observeEvents()
                .toBlocking().single().size();
    }

    private void runSender() {
        // Takes the service start that a flush caused and runs its handleIntent on this thread, so
        // sending is over when this returns.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DmpService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(DmpService.class, started).create().handleIntent();
    }
}
