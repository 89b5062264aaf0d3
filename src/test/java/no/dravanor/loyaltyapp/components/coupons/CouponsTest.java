/*
 * Drives the coupon screens through Robolectric against a StubServer that is started once for the
 * class. Tests log a member in through storeAccount, each with its own person id, so a coupon used
 * by one member does not show as used for another on the shared server. page() finds a fragment's
 * view by one of its arguments, and foodGrid, details and activate build on it to wait for grids
 * and detail pages and to confirm an activation dialog. Activations, and the direct useoffer call
 * in useCoffeeElsewhere, change server state that later screens read back as used ribbons.
 */
package no.dravanor.loyaltyapp.components.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static no.dravanor.loyaltyapp.components.app_linking.DeepLinkTest.lastVersionCheck;
import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.await;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import no.dravanor.loyaltyapp.components.app_linking.AppLinkingActivity;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.stubserver.StubServer;

/**
 * The coupon screens against the stand-in server: categories as tabs of grids, the deep link to a
 * coupon, activation with the countdown or the web page, and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    /**
     * Shared by all tests in the class, so coupons used in one test stay used on it for the rest
     * of the run.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /**
     * The application must implement CouponsConfigProvider, or this cast fails.
     */
    private static CouponsConfig config() {
        return ((CouponsConfigProvider) RuntimeEnvironment.getApplication()).getConfig();
    }

    /** A member logged in as the app stores a login. */
    private static void logIn(int personId) {
        ((IdentityManager) config().getSessionProvider())
                .storeAccount("member" + personId + "@example.com", "secret", "token-" + personId, 1000 + personId, personId);
    }

    /**
     * Scans every fragment the activity holds for one that has a view and a matching argument, and
     * returns null if none matches, so it can be polled; each fragment it reaches must have
     * arguments.
     */
    private static View page(FragmentActivity activity, String argument, String value) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && value.equals(fragment.getArguments().getString(argument))) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static int visibility(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    private static RecyclerView foodGrid(FragmentActivity activity) throws InterruptedException {
        // Waits for the food page, then for its three laid-out children; position 0 is coffee and
        // position 2 is the lunch coupon.
        await(() -> page(activity, "category_id", "food") != null);
        RecyclerView grid = (RecyclerView) page(activity, "category_id", "food").findViewById(R.id.recycler);
        await(() -> grid.getChildCount() == 3);
        return grid;
    }

    private CategoryDetailsActivity details(String categoryId, String couponId) throws InterruptedException {
        Intent intent = CategoryDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), categoryId, couponId);
        CategoryDetailsActivity activity = Robolectric.buildActivity(CategoryDetailsActivity.class, intent).setup().visible().get();
        // A non-empty title means the coupon's data has loaded and been bound, not just that the
        // fragment exists.
        await(() -> page(activity, "coupon_id", couponId) != null
                && ((TextView) page(activity, "coupon_id", couponId).findViewById(R.id.title)).length() > 0);
        return activity;
    }

    /**
     * Clicks activate, waits for the confirmation dialog, checks that its message matches the
     * given string resource, which differs for timer and web activation, and then confirms with
     * the positive button.
     */
    private void activate(CategoryDetailsActivity activity, String couponId, int message) throws InterruptedException {
        page(activity, "coupon_id", couponId).findViewById(R.id.activation_button).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The member's coffee coupon is used up elsewhere, as the shop's till reports it. */
    private void useCoffeeElsewhere(int personId) throws java.io.IOException {
        // Posts to useoffer directly, as a till would; external_id follows the same 1000 +
        // personId rule as logIn, so for person 14 it is 1014.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl().replace("/api", "/offers/useoffer"))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"apiKey\":\"demomall-api-key\",\"person_id\":" + personId
                                + ",\"external_id\":" + (1000 + personId) + ",\"offerId\":\"coffee\"}"))
                .build()).execute().close();
    }

    @Test
    public void categoriesShowGridsWithUsedRibbonsAndAGuestTapAsksToLogIn() throws Exception {
        CouponCategoriesActivity activity = Robolectric.buildActivity(CouponCategoriesActivity.class).setup().visible().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        // Tabs and the first page arrive asynchronously, and both are needed before titles are
        // read.
        await(() -> tabs.getTabCount() == 2 && page(activity, "category_id", "food") != null);
        assertEquals("Food & drink", tabs.getTabAt(0).getText().toString());
        assertEquals("Fashion", tabs.getTabAt(1).getText().toString());

        RecyclerView grid = foodGrid(activity);
        View lunch = grid.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Lunch menu -20%", ((TextView) lunch.findViewById(R.id.title)).getText().toString());
        // Lunch already carries a used ribbon for a guest, while coffee at position 0 does not.
        assertEquals(View.VISIBLE, visibility(lunch, R.id.used_ribbon));
        assertEquals(View.GONE, visibility(grid.findViewHolderForAdapterPosition(0).itemView, R.id.used_ribbon));
        ImageView picture = (ImageView) lunch.findViewById(R.id.image);
        // The image also loads asynchronously, so its drawable is awaited.
        await(() -> picture.getDrawable() != null);

        // A guest's tap opens LoginActivity, recorded on the application, instead of the coupon.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aGuestWhoLogsInSeesTheMembersOwnCoupons() throws Exception {
        // Coffee is used for person 14 before anyone logs in, so the guest grid must still show no
        // ribbon on it.
        useCoffeeElsewhere(14);
        RecyclerView guest = foodGrid(Robolectric.buildActivity(CouponCategoriesActivity.class).setup().visible().get());
        assertEquals(View.GONE, visibility(guest.findViewHolderForAdapterPosition(0).itemView, R.id.used_ribbon));

        logIn(14);
        ((no.dravanor.loyaltyapp.app.App) RuntimeEnvironment.getApplication()).getAppComponent().getIdentityManager()
                .onStatusChanged(config().getSessionProvider().getSession());
        RecyclerView member = foodGrid(Robolectric.buildActivity(CouponCategoriesActivity.class).setup().visible().get());
        assertEquals(View.VISIBLE, visibility(member.findViewHolderForAdapterPosition(0).itemView, R.id.used_ribbon));
    }

    @Test
    public void theAppsDeepLinkOpensTheNamedCouponOfTheNamedCategory() throws Exception {
        logIn(7);
        lastVersionCheck(System.currentTimeMillis());
        Robolectric.buildActivity(AppLinkingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("demomall://app/cpn?coll=fashion&item=shoes"))).setup();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CouponCategoriesActivity.class.getName(), link.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(CouponCategoriesActivity.class, link).setup().visible().get();
        // coll and item from the link become the category_id and coupon_id extras of the
        // CategoryDetailsActivity that the categories screen starts by itself.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("fashion", opened.getStringExtra("category_id"));
        assertEquals("shoes", opened.getStringExtra("coupon_id"));
    }

    @Test
    public void timerActivationCountsDownAndTheCouponThenShowsAsUsed() throws Exception {
        logIn(11);
        CategoryDetailsActivity activity = details("food", "coffee");
        View coffee = page(activity, "coupon_id", "coffee");
        assertEquals("Café Nord", ((TextView) coffee.findViewById(R.id.title)).getText().toString());
        assertEquals("Valid until 31.12.2030", ((TextView) coffee.findViewById(R.id.activation_details)).getText().toString());
        assertEquals(View.GONE, visibility(coffee, R.id.used_ribbon));
        // An unused coupon's image has no colour filter; a used one is greyed by a filter, as
        // checked further down.
        assertEquals(null, ((ImageView) coffee.findViewById(R.id.image)).getColorFilter());

        activate(activity, "coffee", R.string.offer_activation_consequences);
        // footer_progress is the countdown, which becomes visible once the activation succeeds.
        await(() -> visibility(coffee, R.id.footer_progress) == View.VISIBLE);
        // reduce keeps the last useoffer request, which is this activation's, since earlier posts
        // to the same path stay in the shared log.
        StubServer.Request use = server.received().stream()
                .filter(request -> request.path.equals("/offers/useoffer")).reduce((first, last) -> last).get();
        assertEquals("coffee", use.json().get("offerId").getAsString());
        // The session's status holds the person id (11 here), and the request must carry that same
        // id.
        assertEquals(config().getSessionProvider().getSession().getStatus(), use.json().get("person_id").getAsInt());

        // A fresh details page reloads from the server and must show coffee as used, greyed, with
        // no activate button.
        View again = page(details("food", "coffee"), "coupon_id", "coffee");
        assertEquals(View.VISIBLE, visibility(again, R.id.used_ribbon));
        assertTrue("a used coupon is grey", ((ImageView) again.findViewById(R.id.image)).getColorFilter() != null);
        assertEquals(View.GONE, visibility(again, R.id.activation_button));
        RecyclerView grid = foodGrid(Robolectric.buildActivity(CouponCategoriesActivity.class).setup().visible().get());
        assertEquals(View.VISIBLE, visibility(grid.findViewHolderForAdapterPosition(0).itemView, R.id.used_ribbon));
    }

    @Test
    public void aTimerActivationThatTheServerRefusesSaysWhyAndStartsNoCountdown() throws Exception {
        logIn(15);
        CategoryDetailsActivity activity = details("food", "coffee");
        View coffee = page(activity, "coupon_id", "coffee");
        // used up elsewhere while the page was open
        useCoffeeElsewhere(15);

        activate(activity, "coffee", R.string.offer_activation_consequences);
        // The server refuses a coupon that was already used, so the error toast shows and the
        // countdown stays hidden.
        await(() -> activity.getString(R.string.network_api_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, visibility(coffee, R.id.footer_progress));
    }

    @Test
    public void webActivationOpensTheCouponsActivationPage() throws Exception {
        logIn(12);
        CategoryDetailsActivity activity = details("food", "bagel");
        // bagel uses web activation, so the dialog uses the web text and the confirmation starts
        // WebActivateActivity with the coupon's /offers/web/bagel URI.
        activate(activity, "bagel", R.string.webview_offer_activation_consequences);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivateActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getParcelableExtra("uri").toString().endsWith("/offers/web/bagel"));

        ActivityController<WebActivateActivity> web = Robolectric.buildActivity(WebActivateActivity.class, opened).setup();
        WebView page = (WebView) web.get().findViewById(R.id.contentView);
        assertEquals(opened.getParcelableExtra("uri").toString(), shadowOf(page).getLastLoadedUrl());
        // a second activation delivered to the open page shows its own page
        Uri other = Uri.parse(server.baseUrl().replace("/api", "/offers/web/shoes"));
        // An intent delivered to the open WebActivateActivity loads its new URI in the same
        // WebView.
        web.newIntent(WebActivateActivity.createIntent(web.get(), other));
        assertEquals(other.toString(), shadowOf(page).getLastLoadedUrl());
        // The activation URI is fetched directly to check the page the server returns there.
        String served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(opened.getParcelableExtra("uri").toString()).build()).execute().body().string();
        assertTrue(served, served.contains("Finish the activation on the web page that opens."));
        // Started with no uri extra, the activity finishes at once.
        assertTrue(Robolectric.buildActivity(WebActivateActivity.class).setup().get().isFinishing());
    }

    @Test
    public void shareSendsTheMessageWithTheCouponsDeepLink() throws Exception {
        logIn(13);
        CategoryDetailsActivity activity = details("fashion", "shoes");
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // Share wraps an ACTION_SEND in a chooser; its text is share_coupon_message, a space, then
        // an https deep link carrying coll and item, here fashion and shoes.
        assertTrue(text, text.startsWith(activity.getString(R.string.share_coupon_message) + " https://"));
        assertTrue(text, text.endsWith(".deeplinks.example/cpn?coll=fashion&item=shoes"));
    }
}
