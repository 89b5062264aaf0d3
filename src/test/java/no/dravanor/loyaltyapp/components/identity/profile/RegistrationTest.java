/*
 * Drives registration from its two entry points, checked against the server's new member 1001. In
 * the default mode LoginActivity starts RegistrationActivity for an unknown phone number, and the
 * code the server records as sent becomes the password. In e-mail mode EmailModeApp switches the
 * login mode, and createEmailIntent opens the form for an address. Both fill helpers wait for the
 * schema-built form, whose newsletter field appears last. The tests then check the created member,
 * its consents and the session, or that a refusal left the form open and created no member.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.support.design.widget.TextInputLayout;

import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.TestApp;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivity;
import no.dravanor.loyaltyapp.stubserver.IdentityEndpoints;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration as the login screen starts it for an unknown phone number (the app's login mode): the
 * form from the member schema, the code sent by SMS as password, POST members, then the login.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Before
    public void startServer() throws Exception {
        // The server is not kept; every check reads its state through IdentityEndpoints.
        StubServer.start();
    }

    @Test
    public void aNewMemberRegistersByPhoneAndIsLoggedIn() throws Exception {
        RegistrationActivity activity = fillIn("per@example.com");
        // Before submitting, the progress overlay is hidden, so the filled form can be used.
        assertEquals(View.GONE, activity.findViewById(AppResources.Ids.progress_container).getVisibility());
        activity.findViewById(AppResources.Ids.submit).performClick();
        await(activity::isFinishing);
        // The test expects result code 3 from the finished registration.
        assertEquals(3, shadowOf(activity).getResultCode());
        assertEquals("Per", IdentityEndpoints.member(1001).getAsJsonObject("properties").get("first_name").getAsString());
        // The SMS code goes in as the password field, yet it is not stored among the member's
        // properties.
        assertFalse("the code is no property", IdentityEndpoints.member(1001).getAsJsonObject("properties").has("password"));
        // Checking the newsletter's first radio button is stored as that consent with status true.
        assertEquals("{\"newsletter\":{\"status\":true}}", IdentityEndpoints.member(1001).get("consents").toString());
        IdentityManager session = (IdentityManager) ((App) RuntimeEnvironment.getApplication()).getAppComponent()
                .getIdentitySession();
        assertNotNull(session.getSession());
        // The new session's user level equals the created member's id, 1001.
        assertEquals(1001, session.getUserLevel());
    }

    @Test
    public void anEmailThatAMemberUsesIsRefused() throws Exception {
        RegistrationActivity activity = fillIn("anna@example.com");
        activity.findViewById(AppResources.Ids.submit).performClick();
        TextInputLayout email = (TextInputLayout) activity.findViewById(AppResources.Ids.fields)
                .findViewWithTag("field:email").getParent().getParent();
        // The address belongs to an existing member, and the server's refusal is shown on the
        // email field's TextInputLayout.
        await(() -> activity.getString(AppResources.Strings.property_error_duplicated_email).equals(String.valueOf(email.getError())));
        // The form stays open and no member 1001 is created.
        assertFalse(activity.isFinishing());
        assertNull(IdentityEndpoints.member(1001));
    }

    @Test
    public void anIncompleteFormIsNotSent() throws Exception {
        RegistrationActivity activity = fillIn("per@example.com");
        ((EditText) activity.findViewById(AppResources.Ids.fields).findViewWithTag("field:last_name")).setText("");
        activity.findViewById(AppResources.Ids.submit).performClick();
        // Emptying a required field makes the submit move focus to it; the await covers the posted
        // focus change, and no POST creates the member.
        await(() -> activity.findViewById(AppResources.Ids.fields).findViewWithTag("field:last_name").hasFocus());
        assertNull(IdentityEndpoints.member(1001));
    }

    @Test
    @Config(application = EmailModeApp.class)
    public void aNewMemberRegistersByEmailAndIsLoggedIn() throws Exception {
        RegistrationActivity activity = fillInByEmail("4741111111");
        activity.findViewById(AppResources.Ids.submit).performClick();
        await(activity::isFinishing);
        // E-mail mode ends with the same result code and a logged-in session as the phone flow.
        assertEquals(3, shadowOf(activity).getResultCode());
        // The address from createEmailIntent becomes the member's email, even though the form's
        // own fields only confirm it.
        assertEquals("per@example.com", IdentityEndpoints.member(1001).get("email").getAsString());
        assertEquals("{\"newsletter\":{\"status\":true}}", IdentityEndpoints.member(1001).get("consents").toString());
        assertEquals(1001, ((IdentityManager) ((App) RuntimeEnvironment.getApplication()).getAppComponent()
                .getIdentitySession()).getUserLevel());
    }

    @Test
    @Config(application = EmailModeApp.class)
    public void aNumberThatAMemberUsesIsRefusedInEmailMode() throws Exception {
        RegistrationActivity activity = fillInByEmail("4791234567");
        activity.findViewById(AppResources.Ids.submit).performClick();
        // In e-mail mode a duplicate number is refused by toast, and the form stays open.
        await(() -> activity.getString(AppResources.Strings.identity_duplicated_msisdn_in_community)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(IdentityEndpoints.member(1001));
    }

    /** The form that createEmailIntent opens (LoginActivity's way in e-mail mode) for per@example.com, filled in. */
    private static RegistrationActivity fillInByEmail(String msisdn) throws Exception {
        // Unlike fillIn, this enters the form directly through createEmailIntent, without going
        // through the login screen.
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class,
                RegistrationActivity.createEmailIntent(RuntimeEnvironment.getApplication(), "per@example.com")).setup().get();
        await(() -> activity.findViewById(AppResources.Ids.fields) != null
                && activity.findViewById(AppResources.Ids.fields).findViewWithTag("field:newsletter") != null);
        View form = activity.findViewById(AppResources.Ids.fields);
        // Each entry is read as "tag:value": the tag is the text before the first colon and the
        // value is everything after it, so a value may itself contain colons.
        for (String field : new String[]{"registrationEmailConfirm:per@example.com", "registrationPassword:secret456",
                "registrationPasswordConfirm:secret456", "first_name:Per", "last_name:Hansen", "msisdn:" + msisdn}) {
            ((EditText) form.findViewWithTag("field:" + field.split(":")[0])).setText(field.substring(field.indexOf(':') + 1));
        }
        ((RadioButton) ((ViewGroup) form.findViewWithTag("field:newsletter")).getChildAt(0)).setChecked(true);
        return activity;
    }

    /**
     * The app started with the setting loyalty.login.mode=Email (README), where LoginActivity registers an
     * unknown address by createEmailIntent; the setting is cleared once the app's LoginConfig is built, so
     * that the other tests keep the default mode.
     */
    public static class EmailModeApp extends TestApp {
        @Override
        public void onCreate() {
            // The property must be set before super.onCreate and getComponent, so the component
            // and its login configuration are built in e-mail mode.
            System.setProperty("loyalty.login.mode", "Email");
            try {
                super.onCreate();
                getComponent();
            } finally {
                // Cleared in finally, so a failing onCreate cannot leave e-mail mode set for later
                // tests.
                System.clearProperty("loyalty.login.mode");
            }
        }
    }

    /** The registration form as the login screen opens it for the unknown number 41111111, filled in. */
    private static RegistrationActivity fillIn(String email) throws Exception {
        // The login screen gets a null second argument to createIntent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        ((EditText) login.findViewById(AppResources.Ids.msisdn)).setText("41111111");
        login.findViewById(AppResources.Ids.submit).performClick();
        // Submitting an unknown number makes the login screen start registration asynchronously;
        // peek waits without taking the intent, which getNextStartedActivity then takes.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), started.getComponent().getClassName());
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class, started).setup().get();
        await(() -> activity.findViewById(AppResources.Ids.fields) != null
                && activity.findViewById(AppResources.Ids.fields).findViewWithTag("field:newsletter") != null);
        View form = activity.findViewById(AppResources.Ids.fields);
        ((EditText) form.findViewWithTag("field:password")).setText(IdentityEndpoints.sentCode("registration", "4741111111"));
        ((EditText) form.findViewWithTag("field:first_name")).setText("Per");
        ((EditText) form.findViewWithTag("field:last_name")).setText("Hansen");
        ((EditText) form.findViewWithTag("field:email")).setText(email);
        ((RadioButton) ((ViewGroup) form.findViewWithTag("field:newsletter")).getChildAt(0)).setChecked(true);
        return activity;
    }
}
