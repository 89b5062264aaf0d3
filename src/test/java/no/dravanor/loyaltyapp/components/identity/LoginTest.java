/*
 * Drives the login screens under Robolectric against the stub server: phone login with a one-time
 * code, registration hand-off, the guest gate, terms, password reset, token refresh and refused
 * input. The static helpers are shared with the other identity tests. start and followLink record
 * each controller, onEnd records closers, and closeAll ends them all after each test.
 * freshEventBus and identity().refresh() run before each test so that no subscriber or session
 * carries over. Every wait goes through await, which polls a condition until the asynchronous work
 * has landed.
 */
package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.await;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;


import no.dravanor.loyaltyapp.components.identity.component.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.login.TermsAndConditionsActivity;
import no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetDialogFragment;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadContract;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivity;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.stubserver.IdentityEndpoints;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Holds the server from the class-level start. invalidNumberShowsItsError reads its received
     * requests.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void loggedOut() throws Exception {
        // The bus is replaced first, so that screens ended in earlier tests cannot receive events
        // posted by this one.
        LoginTest.freshEventBus();
        StubServer.start();
        // Each test begins logged out. wrongCodeIsRefused, for example, asserts that no session
        // exists after a refused code.
        identity().refresh();
    }

    /**
     * These are static so that other test classes can use start and closeAll. closeAll empties
     * them after every test.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> started = new java.util.ArrayList<>();
    private static final java.util.List<Runnable> closers = new java.util.ArrayList<>();

    /** Starts a screen as the app would; closeAll() ends it, so that its presenter leaves the event bus. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, as a launch would. The
        // controller is kept so the screen can be ended later.
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Opens a link as the app does: AppLinkingActivity hands it on and the screen it names starts. */
    static <T extends Activity> T followLink(String uri, Class<T> type) {
        // The version check is set before the linking screen is built, because that screen runs
        // its routing inside setup().
        no.dravanor.loyaltyapp.components.app_linking.DeepLinkTest.lastVersionCheck(System.currentTimeMillis());
        // Clearing first makes the next read return the intent that AppLinkingActivity starts, not
        // one left over from earlier work.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(no.dravanor.loyaltyapp.components.app_linking.AppLinkingActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri))).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails if the link routed to another screen; a null intent means no screen was started at
        // all.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The handed-on intent is started through start, so closeAll ends it too.
        return start(type, next);
    }

    /**
     * The app as a fresh process: a new default event bus, since the one of an earlier test keeps
     * that test's subscribers and main-thread deliveries.
     */
    static void freshEventBus() throws Exception {
        // EventBus.getDefault() creates a new instance when this static field is null, so clearing
        // it by reflection gives the next caller a new bus.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs when the test ends, as a screen's end would (a presenter leaving the bus). */
    static void onEnd(Runnable closer) {
        closers.add(closer);
    }

    /** Ends what the test started, so that nothing of it hears the next test's events. */
    static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> controller : started) {
            try {
                // Steps the screen through the normal order to destroy. If the app has already
                // destroyed it, the call throws, and that error is ignored.
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished and destroyed by the app
            }
        }
        // Cleared so the next test does not try to end these screens again.
        started.clear();
        // Closers run after the screens end, in the order they were added.
        for (Runnable closer : closers) {
            closer.run();
        }
        closers.clear();
    }

    @org.junit.After
    public void closeDialogs() {
        // Open dialogs are dismissed before their screens end.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        closeAll();
        // Runs main-thread work that the teardown posted, so none of it lands in the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static IdentityManager identity() {
        // Tests call this again and again and see the session set by earlier calls, so the state
        // it reads outlives each call.
        return IdentityManager.getInstance(RuntimeEnvironment.getApplication(), MsisdnParser.create());
    }

    static IdentityComponent root() {
        return IdentityComponentHolder.getIdentityComponent(RuntimeEnvironment.getApplication());
    }

    private static LoginActivity open() {
        return open(LoginActivity.createIntent(RuntimeEnvironment.getApplication(), null));
    }

    private static LoginActivity open(Intent intent) {
        return start(LoginActivity.class, intent);
    }

    /** Logs the seeded member 101 in by phone with the one-time code the server sends. */
    static LoginActivity logInByPhone(Intent intent) throws Exception {
        // "91234567" is the number seeded for member 101.
        return logInByPhone(intent, "91234567");
    }

    static LoginActivity logInByPhone(Intent intent, String number) throws Exception {
        final LoginActivity activity = open(intent);
        ((EditText) activity.findViewById(AppResources.Ids.msisdn)).setText(number);
        // The first submit sends only the number. The password field appears once the server has
        // sent a code.
        submit(activity);
        await(() -> activity.findViewById(AppResources.Ids.passwordContainer).getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(AppResources.Ids.password)).setText(IdentityEndpoints.sentCode("otp", "47" + number));
        submit(activity);
        // A successful login finishes the screen. Callers may read the screen's next started
        // activity afterwards.
        await(activity::isFinishing);
        return activity;
    }

    private static void submit(LoginActivity activity) {
        activity.findViewById(AppResources.Ids.submit).performClick();
    }

    @Test
    public void knownMemberLogsInByPhoneWithTheCodeSentToIt() throws Exception {
        logInByPhone(LoginActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        assertNotNull(identity().getSession());
        // For this member, getUserLevel returns the member id and getRegion returns the member's
        // name.
        assertEquals(101, identity().getUserLevel());
        assertEquals("Anna Berg", identity().getRegion());
    }

    @Test
    public void unknownNumberGetsARegistrationCodeAndGoesToRegistration() throws Exception {
        final LoginActivity activity = open();
        ((EditText) activity.findViewById(AppResources.Ids.msisdn)).setText("41111111");
        submit(activity);
        // The code is recorded under "registration", not "otp", which shows the sign-up path was
        // taken.
        await(() -> IdentityEndpoints.sentCode("registration", "4741111111") != null);
        // The intent is peeked first so it stays queued for the assertion that follows.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(RegistrationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestIsAskedToLogInAndComesBackToTheScreenAskedFor() throws Exception {
        // A bare Activity with no intent stands in for whatever screen asked for a member-only
        // page.
        Activity screen = start(Activity.class, null);
        Intent asked = new Intent(screen, TermsAndConditionsActivity.class);
        // The gate is given the asked intent and then told to complete. For a guest, this shows a
        // dialog on the main thread.
        AuthCallback gate = root().getSessionManager().getGuestStateAuthenticationNavigatorFactory().create(screen);
        gate.handleIntent(asked);
        gate.onComplete();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The login intent is read from the application, since the gate starts it from the host
        // screen.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity activity = logInByPhone(login);
        // After login, the screen goes on to the intent the guest first asked for.
        assertEquals(TermsAndConditionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsAreShownInTheDeviceLanguage() throws Exception {
        final Activity terms = start(TermsAndConditionsActivity.class, null);
        // Robolectric runs in an English locale by default, so the English terms text is expected.
        // It loads asynchronously, hence the wait.
        await(() -> ((TextView) terms.findViewById(AppResources.Ids.terms_and_conditions_text)).getText().toString()
                .contains("Members of the Demo Mall club agree"));
    }

    private static void requestReset(LoginActivity activity, String email) {
        // The main looper is idled so the dialog fragment is actually shown before its fields are
        // read.
        PasswordResetDialogFragment.newInstance().showIn(activity);
        shadowOf(Looper.getMainLooper()).idle();
        sendReset(email);
    }

    private static void sendReset(String email) {
        // The latest dialog is taken to be the reset dialog that was just shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(AppResources.Ids.password_reset_email)).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void passwordResetSendsTheMailOrSaysTheMemberDoesNotExist() throws Exception {
        // The activity is built directly to keep the controller for pause and resume. It is added
        // to started so that closeAll still ends it.
        org.robolectric.android.controller.ActivityController<LoginActivity> screen = Robolectric.buildActivity(
                LoginActivity.class, LoginActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup();
        started.add(screen);
        final LoginActivity activity = screen.get();
        PasswordResetDialogFragment.newInstance().showIn(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog must still work after the screen is paused and resumed, so the reset is sent
        // only after that cycle.
        screen.pause().resume(); // the app left and opened again with the dialog open
        sendReset("anna@example.com");
        // Both the code recorded under "reset" for the address and the confirmation toast are
        // awaited, because the request runs off the main thread.
        await(() -> IdentityEndpoints.sentCode("reset", "anna@example.com") != null
                && activity.getString(AppResources.Strings.password_reset_dialog_message).equals(ShadowToast.getTextOfLatestToast()));

        // The second request reuses the same screen and needs an address the server does not know.
        requestReset(activity, "nobody@example.com");
        await(() -> activity.getString(AppResources.Strings.password_reset_error_member_not_exist)
                .equals(ShadowToast.getTextOfLatestToast()));
    }

    public static class LoadEvents {
        /**
         * Set on the delivery thread. The test polls it through await instead of reading it once.
         */
        ProfileLoadContract.LoadSuccess loaded;

        @Subscribe
        public void onEvent(ProfileLoadContract.LoadSuccess event) {
            loaded = event;
        }
    }

    @Test
    public void expiredSessionIsRefreshedAndTheCallRetried() throws Exception {
        logInByPhone(LoginActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        // Keeps the value held before expiry. A different value afterwards shows that a new one
        // was issued.
        String expired = identity().getUserName();
        // From here on, the server refuses the current access tokens, so the next call must
        // refresh and retry.
        IdentityEndpoints.expireAccessTokens();
        final LoadEvents events = new LoadEvents();
        root().getEventBus().register(events);
        try {
            root().getProfileUpdater().load();
            await(() -> events.loaded != null);
        } finally {
            // Unregistered in finally so this subscriber never outlives the test, even when the
            // wait fails.
            root().getEventBus().unregister(events);
        }
        // Reaching a loaded profile at all shows the refused call was retried after the refresh.
        assertEquals(101, events.loaded.userProfile.getMemberId());
        assertTrue(!expired.equals(identity().getUserName()));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        final LoginActivity activity = open();
        ((EditText) activity.findViewById(AppResources.Ids.msisdn)).setText("91234567");
        submit(activity);
        await(() -> activity.findViewById(AppResources.Ids.passwordContainer).getVisibility() == View.VISIBLE);

        ((EditText) activity.findViewById(AppResources.Ids.password)).setText("wrong");
        submit(activity);
        // The submit button is enabled again only after the refusal has been handled, so the wait
        // covers both the toast and the button.
        await(() -> activity.getString(AppResources.Strings.error_not_authenticated).equals(ShadowToast.getTextOfLatestToast())
                && activity.findViewById(AppResources.Ids.submit).isEnabled());
        assertNull(identity().getSession());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void invalidNumberShowsItsError() throws Exception {
        LoginActivity activity = open();
        ((EditText) activity.findViewById(AppResources.Ids.msisdn)).setText("12");
        submit(activity);
        // No wait is needed: the number is refused on the device before any request is made.
        assertEquals(activity.getString(AppResources.Strings.error_invalid_phone_number), ShadowToast.getTextOfLatestToast());
        // Shows that the refusal happened locally and that no request reached the stub server.
        assertEquals(0, server.received().size());
    }
}
