/*
 * Tests the push flow by building NotificationService directly with the Firebase messaging intent,
 * reading posted notifications from the shadow NotificationManager, and checking which activities
 * and services the application started. Each test starts the stub server again in @Before, and
 * members are logged in through ReferFriendTest.logIn. nextStarted and nextService each consume
 * the shadow's queue of started activities or services, so every call takes the next entry in
 * order.
 */
package no.dravanor.loyaltyapp.components.pusher;

import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import java.util.List;

import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.LauncherActivity;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpService;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendActivity;
import no.dravanor.loyaltyapp.stubserver.DmpEndpoints;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages reach NotificationService through the Firebase stand-in; its notification opens
 * PushHandlingActivity, which opens the message's screen and reports the open to the DMP collector.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {
    /**
     * Cast to App to reach its component graph: the pusher tracker and the identity store.
     */
    private App app;

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        app = (App) RuntimeEnvironment.getApplication();
    }

    @Test
    public void aMessageShowsANotificationOnlyWhileAMemberIsLoggedInAndItsTapOpensItsScreen() throws Exception {
        // Before any login, a delivered message must post no notification.
        deliver("demomall://app/raf");
        assertTrue("logged out: nothing shown", notifications().isEmpty());

        logIn();
        deliver("demomall://app/raf");
        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Weekend sale", shadowOf(notification).getContentTitle().toString());
        assertEquals("Half price on everything", shadowOf(notification).getContentText().toString());
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());

        // The saved intent inside the notification's PendingIntent is the one a tap would send, so
        // building the activity with it replays the tap.
        PushHandlingActivity tapped = Robolectric.buildActivity(PushHandlingActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        // The activity only routes the tap: it finishes at once after starting the target screen.
        assertTrue(tapped.isFinishing());
        assertEquals(ReferFriendActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Flushing hands the queued events to DmpService. Robolectric only records started
        // services, so the test builds that service and runs its intent itself.
        app.getAppComponent().getPusherComponent().tracker().flush();
        Robolectric.buildIntentService(DmpService.class, nextService()).create().handleIntent();
        // The newest event at the DMP endpoint must be the open, carrying the message id from
        // deliver.
        JsonObject opened = DmpEndpoints.events().get(DmpEndpoints.events().size() - 1);
        assertEquals("push:open", opened.get("event_type").getAsString());
        assertEquals("m-1", opened.getAsJsonObject("properties").get("message_id").getAsString());

        // A second message with another link must not change the extras that the first
        // notification's intent already holds.
        deliver("demomall://app/cpn");
        assertEquals("each notification keeps its own link", "demomall://app/raf",
                shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("uri"));

        // The test treats onUpdate as ending the session: the count stays at the two notifications
        // posted while logged in.
        app.getAppComponent().getIdentityStore().onUpdate();
        deliver("demomall://app/raf");
        assertEquals("logged out again: nothing more", 2, notifications().size());
    }

    @Test
    public void aDataOnlyMessageShowsNothingAndOneWithoutBodyShowsItsTitle() throws Exception {
        logIn();
        // Only data extras and no gcm.notification keys: nothing is posted.
        Robolectric.buildService(NotificationService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("message_id", "m-3").putExtra("uri", "demomall://app/raf")).create().startCommand(0, 1);
        assertTrue(notifications().isEmpty());
        // A title without a body is still enough for a notification.
        Robolectric.buildService(NotificationService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "Weekend sale")).create().startCommand(0, 1);
        assertEquals("Weekend sale", shadowOf(notifications().get(0)).getContentTitle().toString());
    }

    @Test
    public void aLinkThatNoScreenHandlesOpensTheLauncher() {
        // An https link to a host that no screen handles falls back to LauncherActivity.
        Intent tap = new Intent(app, PushHandlingActivity.class).putExtra("message_id", "m-2")
                .putExtra("uri", "https://elsewhere.example/offers");
        Robolectric.buildActivity(PushHandlingActivity.class, tap).setup();
        assertEquals(LauncherActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNewTokenReachesThePushSessionAndIsStored() throws Exception {
        logIn();
        // The push token is stored in the "pusher" preferences under "token"; the login must have
        // written it.
        String before = app.getSharedPreferences("pusher", Context.MODE_PRIVATE).getString("token", null);
        assertNotNull(before);

        // Deleting the instance id makes the next token a new one, and running the service then
        // plays the part of Firebase's refresh callback.
        FirebaseInstanceId.getInstance().deleteInstanceId();
        Robolectric.buildService(PusherFirebaseInstanceIdService.class).create().startCommand(0, 1);
        String after = app.getSharedPreferences("pusher", Context.MODE_PRIVATE).getString("token", null);
        assertNotEquals(before, after);
    }

    private static void deliver(String uri) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "Weekend sale")
                .putExtra("gcm.notification.body", "Half price on everything")
                .putExtra("message_id", "m-1")
                .putExtra("uri", uri);
        // Confirms that the manifest routes this action to NotificationService before the test
        // builds the service directly.
        assertEquals("the manifest hands messages to NotificationService", NotificationService.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveService(message, 0).serviceInfo.name);
        Robolectric.buildService(NotificationService.class, message).create().startCommand(0, 1);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent nextService() {
        // Drains the started-service queue until DmpService turns up, discarding other services;
        // if the queue runs out, the tracker never started its sender.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (DmpService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        throw new AssertionError("the tracker did not start its sender");
    }
}
