/*
 * Drives the profile screen end to end with Robolectric. The screen is opened through
 * AppLinkingActivity's deep link, and the results are checked on the server's member record
 * (IdentityEndpoints.member(101)), on toasts, on field errors and on the identity session. Helpers
 * find form fields by the tag "field:" plus the property key. openWithForm waits until the
 * asynchronous load has filled the form, and the tests in the same package also use open,
 * openWithForm and field. Server-side refusals (a duplicate number, a duplicate address, a
 * withdrawn choice) are shown as a toast or a field error, and the stored values stay unchanged.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.await;
import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static no.dravanor.loyaltyapp.components.app_linking.DeepLinkTest.lastVersionCheck;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.support.v7.app.AlertDialog;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingActivity;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.stubserver.IdentityEndpoints;
import no.dravanor.loyaltyapp.stubserver.ProfileEndpoints;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile from the deep link "prl" against the stand-in server: member 101 (Anna Berg) edits her
 * details, logs out or ends her membership; a guest is offered the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Started fresh for each test; the tests here read server state through IdentityEndpoints and
     * ProfileEndpoints rather than through this field.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        lastVersionCheck(System.currentTimeMillis());
    }

    @Test
    public void theMemberSeesHerDetailsAndSavesAChange() throws Exception {
        logIn();
        ProfileActivity activity = openWithForm();
        // The loaded properties fill the fields; the gender value is shown as its label text.
        assertEquals("Berg", field(activity, "last_name").getText().toString());
        assertEquals("Woman", field(activity, "gender").getText().toString());
        // Once loaded, the progress overlay is gone, so the form can be used.
        assertEquals(View.GONE, activity.findViewById(AppResources.Ids.progress_container).getVisibility());
        field(activity, "first_name").setText("Annie");
        activity.findViewById(AppResources.Ids.submit).performClick();
        // Waits first for the server copy to change and only then for the toast, because the toast
        // follows the successful response.
        await(() -> "Annie".equals(IdentityEndpoints.member(101).getAsJsonObject("properties").get("first_name").getAsString()));
        await(() -> activity.getString(AppResources.Strings.profile_updated).equals(ShadowToast.getTextOfLatestToast()));
        // Only first_name was edited, and the save leaves the other stored properties as they
        // were.
        assertEquals("Berg", IdentityEndpoints.member(101).getAsJsonObject("properties").get("last_name").getAsString());
    }

    @Test
    public void theAddressIsTypedOnATextKeyboard() throws Exception {
        logIn();
        ProfileActivity activity = openWithForm();
        // The mask keeps only the class bits, so variation flags such as an e-mail variation still
        // compare equal to TYPE_CLASS_TEXT.
        assertEquals(InputType.TYPE_CLASS_TEXT, field(activity, "email").getInputType() & InputType.TYPE_MASK_CLASS);
    }

    @Test
    public void aNumberThatAnotherMemberUsesIsRefused() throws Exception {
        logIn();
        ProfileActivity activity = openWithForm();
        // The server already holds this number for another member, so the refusal comes back as a
        // toast and not as a field error.
        field(activity, "msisdn").setText("4798765432");
        activity.findViewById(AppResources.Ids.submit).performClick();
        await(() -> activity.getString(AppResources.Strings.identity_duplicated_msisdn_in_community)
                .equals(ShadowToast.getTextOfLatestToast()));
        // The refused save leaves member 101's stored number as it was.
        assertEquals("4791234567", IdentityEndpoints.member(101).get("msisdn").getAsString());
    }

    @Test
    public void theTermsAreShownFromTheFormAndClosedWithOk() throws Exception {
        logIn();
        ProfileActivity activity = openWithForm();
        // The terms row is found by its tag, and clicking it shows the terms view; its OK button
        // only exists once that view is loaded.
        activity.findViewById(AppResources.Ids.fields).findViewWithTag("field:terms_and_conditions").performClick();
        await(() -> activity.findViewById(AppResources.Ids.terms_and_conditions_ok) != null);
        activity.findViewById(AppResources.Ids.terms_and_conditions_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After OK the terms view is removed from the hierarchy, so findViewById returns null and
        // the form is visible again.
        assertNull(activity.findViewById(AppResources.Ids.terms_and_conditions_ok));
        assertTrue(field(activity, "first_name").isShown());
    }

    @Test
    public void anAddressThatAnotherMemberUsesIsRefusedOnItsField() throws Exception {
        logIn();
        ProfileActivity activity = openWithForm();
        field(activity, "email").setText("ole@example.com");
        activity.findViewById(AppResources.Ids.submit).performClick();
        // The duplicate-address error is set on the field's TextInputLayout, two parents up.
        TextInputLayout email = (TextInputLayout) field(activity, "email").getParent().getParent();
        await(() -> activity.getString(AppResources.Strings.property_error_duplicated_email).equals(String.valueOf(email.getError())));
        assertEquals("anna@example.com", IdentityEndpoints.member(101).get("email").getAsString());
    }

    @Test
    public void aGuestIsOfferedTheLogin() throws Exception {
        // No logIn, so the screen opens in guest mode.
        ProfileActivity activity = open();
        assertTrue(activity.findViewById(AppResources.Ids.guestView).isShown());
        activity.findViewById(AppResources.Ids.guest_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The login is offered as a dialog, and the looper is idled first so that it is shown.
        assertTrue("the login is offered", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theMemberLogsOut() throws Exception {
        logIn();
        ProfileActivity activity = openWithForm();
        // The menu item is handed to onOptionsItemSelected directly, without inflating the options
        // menu.
        activity.onOptionsItemSelected(new RoboMenuItem(AppResources.Ids.logout));
        assertTrue(activity.isFinishing());
        // Asserted without await, so logout clears the session before onOptionsItemSelected
        // returns.
        assertNull(session().getSession());
    }

    @Test
    public void theMemberEndsHerMembershipAfterConfirming() throws Exception {
        logIn();
        ProfileActivity activity = openWithForm();
        activity.onOptionsItemSelected(new RoboMenuItem(AppResources.Ids.end_membership));
        // Idling shows the confirmation dialog; nothing is deleted before its positive button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The member disappears from the server first, and the session is then cleared
        // asynchronously.
        await(() -> IdentityEndpoints.member(101) == null);
        await(() -> session().getSession() == null);
    }

    @Test
    public void theMemberPicksHerInterests() throws Exception {
        logIn();
        ListView list = openInterests();
        // The interest already stored on the server is pre-checked.
        assertTrue("the saved interest is checked", box(list, "Sports").isChecked());
        box(list, "Food").performClick();
        ((View) list.getParent()).findViewById(AppResources.Ids.submit).performClick();
        // The server stores the two choices as the exact JSON array shown.
        await(() -> IdentityEndpoints.member(101).getAsJsonObject("properties").get("interests").toString()
                .equals("[\"food\",\"sports\"]"));
    }

    @Test
    public void aChoiceTheClubNoLongerOffersIsRefused() throws Exception {
        logIn();
        ListView list = openInterests();
        // Removes the third entry of the schema's interests enum on the server after the list was
        // built from it, so the screen still offers the choice the test then refuses.
        ProfileEndpoints.schema().getAsJsonObject("properties").getAsJsonObject("interests").getAsJsonObject("items")
                .getAsJsonArray("enum").remove(2);
        box(list, "Food").performClick();
        ((View) list.getParent()).findViewById(AppResources.Ids.submit).performClick();
        // The message is formatted with the field's title, "Interests", as its argument.
        await(() -> list.getContext().getString(AppResources.Strings.interests_invalid, "Interests")
                .equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the stored interests keep only the earlier choice.
        assertEquals("[\"sports\"]", IdentityEndpoints.member(101).getAsJsonObject("properties").get("interests").toString());
    }

    private static ListView openInterests() throws Exception {
        ProfileActivity activity = openWithForm();
        activity.findViewById(AppResources.Ids.fields).findViewWithTag("field:interests").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(AppResources.Ids.interest_list);
        // The schema offers three choices; the rows are created asynchronously, so the helper
        // waits for all three.
        await(() -> list.getChildCount() == 3);
        return list;
    }

    /**
     * Scans the visible rows by label; a missing label throws AssertionError, so the test fails
     * and names the choice.
     */
    private static CheckBox box(ListView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((CheckBox) list.getChildAt(i)).getText().toString().equals(label)) {
                return (CheckBox) list.getChildAt(i);
            }
        }
        throw new AssertionError(label + " is not offered");
    }

    private static IdentityManager session() {
        // The cast to IdentityManager gives access to getSession; the app component hands out the
        // session through a wider type.
        return (IdentityManager) ((App) RuntimeEnvironment.getApplication()).getAppComponent().getIdentitySession();
    }

    static EditText field(ProfileActivity activity, String key) {
        View fields = activity.findViewById(AppResources.Ids.fields);
        // Returns null while the form container is not yet inflated, so await conditions can poll
        // this safely before the load.
        return fields == null ? null : (EditText) fields.findViewWithTag("field:" + key);
    }

    static ProfileActivity openWithForm() throws Exception {
        ProfileActivity activity = open();
        // The container can exist before the data has arrived; a non-empty first name shows the
        // member was loaded into the form.
        await(() -> field(activity, "first_name") != null && field(activity, "first_name").length() > 0);
        return activity;
    }

    /** The screen as the deep link opens it. */
    static ProfileActivity open() {
        // Setting up AppLinkingActivity with the profile link makes it start ProfileActivity; the
        // started intent is taken from the shadow application and replayed.
        Robolectric.buildActivity(AppLinkingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("demomall://app/prl"))).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails early if the link routed to any other screen.
        assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ProfileActivity.class, started).setup().get();
    }
}
