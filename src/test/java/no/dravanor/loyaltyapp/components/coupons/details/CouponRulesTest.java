/*
 * Checks the coupon rules beneath the screens. The offer and use helpers talk to StubServer
 * through the api built by CouponsModule, with a config copied from the app's and given a chosen
 * activation policy. The server is started anew for each test, so usage begins fresh. Model and
 * helper classes are then exercised directly, and the presenter runs on immediate schedulers
 * against a proxy view that records its calls, so every effect is over when onActivateClicked
 * returns.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.luseen.autolinklibrary.AutoLinkMode;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.coupons.ActivationPolicy;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfigProvider;
import no.dravanor.loyaltyapp.components.coupons.R;
import no.dravanor.loyaltyapp.components.coupons.ThreadedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsApi;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsModule;
import no.dravanor.loyaltyapp.components.coupons.link.LinkClickListener;
import no.dravanor.loyaltyapp.components.coupons.tracking.CouponEvent;
import no.dravanor.loyaltyapp.components.coupons.util.ValidityMapper;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import rx.schedulers.Schedulers;

/**
 * The rules the coupon screens rest on: offers as the app reads them from the stand-in server (the
 * coupons module's api and Gson), the coupon's state, the usage text, validity, the countdown and
 * the choice of activation policy.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponRulesTest {
    /**
     * Every request is made for this same pair, so whatever use records, offer reads back.
     */
    private static final int MEMBER = 101;
    private static final int PERSON = 5101;

    /**
     * Started before each test; the tests rely on each start resetting usage, so coffee is unused
     * again after the first test used it, and shoes starts with three uses.
     */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * A fresh api from the coupons module's own provider, so responses are read with the module's
     * Retrofit and Gson setup.
     */
    private static CouponsApi api() {
        return new CouponsModule(RuntimeEnvironment.getApplication()).provideCouponsApi(config(ActivationPolicy.WEBVIEW));
    }

    /** The member's offer as the app reads it from the stand-in server. */
    private static Coupon offer(String id) {
        // Each call fetches all categories anew, so a read after use sees the server's new state;
        // an id that is not found fails the test.
        CouponsApi.ListCategoriesRequest request = new CouponsApi.ListCategoriesRequest(MEMBER, PERSON, config(ActivationPolicy.WEBVIEW).getApiKey());
        for (Category category : api().listCouponCategories(request).toBlocking().single().body().getCategories()) {
            for (Coupon coupon : category.getCoupons()) {
                if (coupon.getId().equals(id)) {
                    return coupon;
                }
            }
        }
        throw new AssertionError("no offer " + id);
    }

    /** The member uses the offer once at the server. */
    private static void use(String id) {
        // Blocks on the activation call and requires a 2xx response.
        assertTrue(api().activateCoupon(new CouponsApi.ActivateCouponRequest(MEMBER, PERSON,
                config(ActivationPolicy.WEBVIEW).getApiKey(), id)).toBlocking().single().isSuccessful());
    }

    /** The app's coupons config, with the given activation policy. */
    private static CouponsConfig config(ActivationPolicy policy) {
        // Copies from the app's config everything the api and screens need, but fixes the
        // activation policy and the dd.MM.yyyy date pattern, so texts such as 31.12.2030 don't
        // depend on the app's own settings.
        CouponsConfig app = ((CouponsConfigProvider) RuntimeEnvironment.getApplication()).getConfig();
        return CouponsConfig.createDefault().setActivationPolicy(policy).setUiDateFormatPattern("dd.MM.yyyy")
                .setApiKey(app.getApiKey()).setApiBaseUrl(app.getApiBaseUrl()).setOkHttpClient(app.getOkHttpClient())
                .setSessionProvider(app.getSessionProvider())
                .setAuthenticationNavigatorFactory(app.getAuthenticationNavigatorFactory())
                .setMainNavigationActivityDelegateFactory(app.getMainNavigationActivityDelegateFactory())
                .setAnalytics(app.getAnalytics()).build();
    }

    @Test
    public void flagsAndDatesAreReadAsTheServerWritesThem() {
        assertFalse(offer("coffee").isReusable());
        assertFalse(offer("bagel").isReusable());
        assertTrue(offer("shoes").isReusable());
        assertEquals("2030-12-31", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(offer("coffee").getValidity()));

        // Drops the milliseconds (for example 12345678 becomes 12345000), so an activation time
        // read back in whole seconds is not earlier than this lower bound.
        long before = System.currentTimeMillis() / 1000 * 1000;
        use("coffee");
        // The activation date is read back from the server after the use, so this checks how its
        // timestamp is parsed.
        Date activated = offer("coffee").getActivationWindowDate();
        assertTrue(activated + " read back in the server's local time",
                activated.getTime() >= before && activated.getTime() <= System.currentTimeMillis());
    }

    @Test
    public void activationUsesUpACouponAndOpensItsCountdownWindow() {
        Coupon coupon = offer("coffee");
        assertTrue(coupon.isActivatable());
        // Activated 5 seconds ago, a non-reusable coupon is used up and no longer active but still
        // inside its countdown window; at 31 seconds the window has closed.
        coupon.setActivationDate(new Date(System.currentTimeMillis() - 5000));
        assertTrue(coupon.isUsed());
        assertFalse(coupon.isActive());
        assertTrue(coupon.hasActivationWindow());
        coupon.setActivationDate(new Date(System.currentTimeMillis() - 31000));
        assertFalse(coupon.hasActivationWindow());

        // Shoes allows three uses: after two activations it can still be activated, and the third
        // uses it up.
        Coupon reusable = offer("shoes");
        reusable.setActivationDate(new Date());
        reusable.setActivationDate(new Date());
        assertTrue(reusable.isActivatable());
        reusable.setActivationDate(new Date());
        assertTrue(reusable.isUsed());
        // Lunch comes from the server already used.
        assertTrue(offer("lunch").isUsed());
    }

    @Test
    public void usageTextNamesTheUsesLeftOrTheValidity() {
        CouponsConfig config = config(ActivationPolicy.WEBVIEW);
        // Shoes starts with three uses, so after one use two are left; the count and its plural
        // come with the date in the configured pattern, and one use left takes the singular.
        use("shoes");
        assertEquals("2 uses left, valid until 31.03.2030", CouponUsageText.create(
                offer("shoes"), config).getUsageText(RuntimeEnvironment.getApplication()));
        use("shoes");
        assertEquals("1 use left, valid until 31.03.2030", CouponUsageText.create(
                offer("shoes"), config).getUsageText(RuntimeEnvironment.getApplication()));
        // With no uses left the text no longer names a date.
        use("shoes");
        assertEquals("This offer has been used up.", CouponUsageText.create(
                offer("shoes"), config).getUsageText(RuntimeEnvironment.getApplication()));
        // A non-reusable coupon names only its validity.
        assertEquals("Valid until 31.12.2030", CouponUsageText.create(offer("coffee"), config)
                .getUsageText(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void eventsAreKeptUntilTheEndOfTheValidityDay() {
        // Built from coffee, which is valid until the end of 2030.
        CouponEvent event = CouponEvent.create("food", offer("coffee"));
        Calendar day = Calendar.getInstance();
        assertTrue(ValidityMapper.create(day.getTime()).call(event));
        // Moves the day to today's midnight, which is the boundary: midnight still passes, one
        // millisecond earlier fails, and a null date passes.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        assertTrue(ValidityMapper.create(day.getTime()).call(event));
        day.add(Calendar.MILLISECOND, -1);
        assertFalse(ValidityMapper.create(day.getTime()).call(event));
        assertTrue(ValidityMapper.create(null).call(event));
    }

    @Test
    public void countdownRunsFromTheActivationDateForTheConfiguredSeconds() {
        // Ten of thirty seconds have passed, so about 20000 ms remain (slightly fewer, as time
        // runs on during the test) and the progress is 10/30, about 0.333.
        ActivationWindow running = new ActivationWindow(new Date(System.currentTimeMillis() - 10000), 30);
        assertTrue(running.getRemainingMillis() > 19000 && running.getRemainingMillis() <= 20000);
        assertEquals(1 / 3.0, running.getProgress(), 0.02);
        // Sixty seconds into a thirty-second window, the remaining time stops at 0 rather than
        // going negative, and the progress reaches at least 1.
        ActivationWindow over = new ActivationWindow(new Date(System.currentTimeMillis() - 60000), 30);
        assertEquals(0, over.getRemainingMillis());
        assertTrue(over.getProgress() >= 1);
    }

    /** Runs an activation of the coupon with the configured policy and returns the calls the page got. */
    private static List<String> activate(ActivationPolicy policy, Coupon coupon, Observable<Date> activation) {
        // Records each view call by method name, plus its argument when it has exactly one, for
        // example "openUri <url>"; the proxy returns null for every call.
        List<String> calls = new ArrayList<>();
        CouponDetailsView view = (CouponDetailsView) Proxy.newProxyInstance(CouponDetailsView.class.getClassLoader(),
                new Class<?>[] {CouponDetailsView.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args != null && args.length == 1 ? " " + args[0] : ""));
                    return null;
                });
        // Analytics calls are swallowed; only the view's calls are checked.
        CouponsAnalytics analytics = (CouponsAnalytics) Proxy.newProxyInstance(CouponsAnalytics.class.getClassLoader(),
                new Class<?>[] {CouponsAnalytics.class}, (proxy, method, args) -> null);
        // Immediate schedulers make the coupon load and the activation run synchronously inside
        // loadCoupon and onActivateClicked.
        CouponDetailsPresenter presenter = new CouponDetailsPresenter(
                new ThreadedObservable<Coupon>(Schedulers.immediate(), Schedulers.immediate()) {
                    @Override
                    protected Observable<Coupon> createObservable() {
                        return Observable.just(coupon);
                    }
                },
                new CachedObservable<Date>(Schedulers.immediate(), Schedulers.immediate()) {
                    @Override
                    protected Observable<Date> createObservable() {
                        return activation;
                    }
                },
                new CouponDetailsTracker(analytics, "food", coupon.getId()), config(policy));
        presenter.attachView(view);
        presenter.loadCoupon();
        // Drops the calls made while loading, so the list holds only what the activation did.
        calls.clear();
        presenter.onActivateClicked();
        return calls;
    }

    @Test
    public void activationFollowsTheConfiguredPolicyAndUsesTheTimerWithoutAWebUrl() {
        Coupon bagel = offer("bagel");
        // Bagel has a web url, so under BROWSER the presenter asks the view to open it.
        List<String> browser = activate(ActivationPolicy.BROWSER, bagel, Observable.just(new Date()));
        assertTrue(browser.toString(), browser.contains("openUri " + bagel.getWebUrl()));

        // Coffee has no web url, so even under BROWSER the presenter falls back to the timer and
        // shows the progress footer.
        List<String> timer = activate(ActivationPolicy.BROWSER, offer("coffee"), Observable.just(new Date()));
        assertFalse(timer.toString(), timer.toString().contains("openUri"));
        assertTrue(timer.toString(), timer.toString().contains("showProgressFooter"));
    }

    @Test
    public void aRefusedActivationShowsTheServersError() {
        // A 422 response wrapped in an HttpException; the activation observable fails with it.
        HttpException refused = new HttpException(Response.error(422, ResponseBody.create(null, "{}")));
        List<String> calls = activate(ActivationPolicy.WEBVIEW, offer("coffee"), Observable.error(refused));
        // The view is handed the exception itself, matched through its toString, and the countdown
        // never starts.
        assertTrue(calls.toString(), calls.contains("showError " + refused));
        assertFalse(calls.toString(), calls.toString().contains("showProgressFooter"));
    }

    @Test
    public void aLinkInACouponTextOpensInAChosenBrowserOrSaysThereIsNone() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LinkClickListener links = new LinkClickListener(activity);
        // No activity resolves the link yet, so a toast says that no browser was found.
        links.onAutoLinkTextClick(AutoLinkMode.MODE_URL, "cafe-nord.example/terms");
        assertEquals(activity.getString(R.string.error_no_browser_found), ShadowToast.getTextOfLatestToast());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser for the http form of the address; the listener adds the http scheme
        // to a link without one before resolving it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://cafe-nord.example/terms")), browser);
        links.onAutoLinkTextClick(AutoLinkMode.MODE_URL, "cafe-nord.example/terms");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // With a browser present, the link opens through a chooser that wraps the VIEW intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("http://cafe-nord.example/terms", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }
}
