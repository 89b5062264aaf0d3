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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.luseen.autolinklibrary.AutoLinkMode;

import java.lang.reflect.Proxy;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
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
import no.dravanor.loyaltyapp.components.coupons.api.ServerLocalDateTime;
import no.dravanor.loyaltyapp.components.coupons.api.adapters.BooleanDeserializer;
import no.dravanor.loyaltyapp.components.coupons.api.adapters.BooleanSerializer;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.link.LinkClickListener;
import no.dravanor.loyaltyapp.components.coupons.tracking.CouponEvent;
import no.dravanor.loyaltyapp.components.coupons.util.ValidityMapper;
import no.dravanor.loyaltyapp.components.networking2.attributes.SimpleDate;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import rx.schedulers.Schedulers;

/**
 * The rules the coupon jobs rest on: flags and dates as the server writes them, the coupon's
 * state, the usage text, validity, the countdown and the choice of activation policy.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponRulesTest {
    private static final Gson GSON = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(Boolean.class, new BooleanDeserializer())
            .registerTypeAdapter(Boolean.class, new BooleanSerializer())
            .registerTypeAdapter(SimpleDate.class, (JsonDeserializer<SimpleDate>) (json, type, context) -> {
                SimpleDate date = new SimpleDate();
                try {
                    date.setTime(SimpleDate.createFormatter().parse(json.getAsString()).getTime());
                } catch (ParseException e) {
                    throw new JsonParseException(e);
                }
                return date;
            })
            .create();

    private static Coupon coupon(String json) {
        return GSON.fromJson("{\"id\":\"c1\",\"active\":1,\"activation_window\":30,\"valid_to\":\"2030-12-31\"," + json + "}", Coupon.class);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** The app's coupons config, with the given activation policy. */
    private static CouponsConfig config(ActivationPolicy policy) {
        CouponsConfig app = ((CouponsConfigProvider) RuntimeEnvironment.getApplication()).getConfig();
        return CouponsConfig.createDefault().setActivationPolicy(policy).setUiDateFormatPattern("dd.MM.yyyy")
                .setApiKey(app.getApiKey()).setApiBaseUrl(app.getApiBaseUrl()).setOkHttpClient(app.getOkHttpClient())
                .setSessionProvider(app.getSessionProvider())
                .setAuthenticationNavigatorFactory(app.getAuthenticationNavigatorFactory())
                .setMainNavigationActivityDelegateFactory(app.getMainNavigationActivityDelegateFactory())
                .setAnalytics(app.getAnalytics()).build();
    }

    @Test
    public void flagsAreReadFromOneZeroAndTextAndWrittenAsOneZero() {
        assertTrue(GSON.fromJson("1", Boolean.class));
        assertFalse(GSON.fromJson("\"0\"", Boolean.class));
        assertTrue(GSON.fromJson("\"true\"", Boolean.class));
        assertFalse(GSON.fromJson("false", Boolean.class));
        assertEquals("1", GSON.toJson(Boolean.TRUE));
        assertEquals("0", GSON.toJson(Boolean.FALSE));
        try {
            GSON.fromJson("\"maybe\"", Boolean.class);
            throw new AssertionError("accepted a flag that is neither 1/0 nor true/false");
        } catch (JsonParseException expected) {
            // the server never sends such a flag
        }
    }

    @Test
    public void serverTimesAreReadInTheServersLocalTime() throws ParseException {
        Calendar time = Calendar.getInstance();
        time.setTime(ServerLocalDateTime.formatter().parse("2026-12-15 10:30:05"));
        assertEquals(10, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, time.get(Calendar.MINUTE));
        assertEquals(5, time.get(Calendar.SECOND));
    }

    @Test
    public void activationUsesUpACouponAndOpensItsCountdownWindow() {
        Coupon coupon = coupon("\"reusable\":0");
        assertTrue(coupon.isActivatable());
        coupon.setActivationDate(new Date(System.currentTimeMillis() - 5000));
        assertTrue(coupon.isUsed());
        assertFalse(coupon.isActive());
        assertTrue(coupon.hasActivationWindow());
        coupon.setActivationDate(new Date(System.currentTimeMillis() - 31000));
        assertFalse(coupon.hasActivationWindow());

        Coupon reusable = coupon("\"reusable\":\"1\",\"usage_limit\":3,\"usage_count\":1");
        reusable.setActivationDate(new Date());
        assertTrue(reusable.isActivatable());
        reusable.setActivationDate(new Date());
        assertTrue(reusable.isUsed());
        assertTrue(coupon("\"active\":0").isUsed());
    }

    @Test
    public void usageTextNamesTheUsesLeftOrTheValidity() {
        CouponsConfig config = config(ActivationPolicy.WEBVIEW);
        assertEquals("This offer has been used up.", CouponUsageText.create(
                coupon("\"usage_limit\":3,\"usage_count\":3"), config).getUsageText(RuntimeEnvironment.getApplication()));
        assertEquals("2 uses left, valid until 31.12.2030", CouponUsageText.create(
                coupon("\"usage_limit\":3,\"usage_count\":1"), config).getUsageText(RuntimeEnvironment.getApplication()));
        assertEquals("1 use left, valid until 31.12.2030", CouponUsageText.create(
                coupon("\"usage_limit\":3,\"usage_count\":2"), config).getUsageText(RuntimeEnvironment.getApplication()));
        assertEquals("Valid until 31.12.2030", CouponUsageText.create(coupon("\"usage_limit\":0"), config)
                .getUsageText(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void eventsAreKeptUntilTheEndOfTheValidityDay() {
        CouponEvent event = CouponEvent.create("food", coupon("\"reusable\":0"));
        Calendar day = Calendar.getInstance();
        assertTrue(ValidityMapper.create(day.getTime()).call(event));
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
        ActivationWindow running = new ActivationWindow(new Date(System.currentTimeMillis() - 10000), 30);
        assertTrue(running.getRemainingMillis() > 19000 && running.getRemainingMillis() <= 20000);
        assertEquals(1 / 3.0, running.getProgress(), 0.02);
        ActivationWindow over = new ActivationWindow(new Date(System.currentTimeMillis() - 60000), 30);
        assertEquals(0, over.getRemainingMillis());
        assertTrue(over.getProgress() >= 1);
    }

    /** Runs an activation of the coupon with the configured policy and returns the calls the page got. */
    private static List<String> activate(ActivationPolicy policy, Coupon coupon, Observable<Date> activation) {
        List<String> calls = new ArrayList<>();
        CouponDetailsView view = (CouponDetailsView) Proxy.newProxyInstance(CouponDetailsView.class.getClassLoader(),
                new Class<?>[] {CouponDetailsView.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args != null && args.length == 1 ? " " + args[0] : ""));
                    return null;
                });
        CouponsAnalytics analytics = (CouponsAnalytics) Proxy.newProxyInstance(CouponsAnalytics.class.getClassLoader(),
                new Class<?>[] {CouponsAnalytics.class}, (proxy, method, args) -> null);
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
        calls.clear();
        presenter.onActivateClicked();
        return calls;
    }

    @Test
    public void activationFollowsTheConfiguredPolicyAndUsesTheTimerWithoutAWebUrl() {
        List<String> browser = activate(ActivationPolicy.BROWSER, coupon("\"web_url\":\"http://127.0.0.1/offers/web/c1\",\"activation_key\":\"K\""),
                Observable.just(new Date()));
        assertTrue(browser.toString(), browser.contains("openUri http://127.0.0.1/offers/web/c1"));

        List<String> timer = activate(ActivationPolicy.BROWSER, coupon("\"web_url\":\"\""), Observable.just(new Date()));
        assertFalse(timer.toString(), timer.toString().contains("openUri"));
        assertTrue(timer.toString(), timer.toString().contains("showProgressFooter"));
    }

    @Test
    public void aRefusedActivationShowsTheServersError() {
        HttpException refused = new HttpException(Response.error(422, ResponseBody.create(null, "{}")));
        List<String> calls = activate(ActivationPolicy.WEBVIEW, coupon("\"web_url\":\"\""), Observable.error(refused));
        assertTrue(calls.toString(), calls.contains("showError " + refused));
        assertFalse(calls.toString(), calls.toString().contains("showProgressFooter"));
    }

    @Test
    public void aLinkInACouponTextOpensInAChosenBrowserOrSaysThereIsNone() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LinkClickListener links = new LinkClickListener(activity);
        links.onAutoLinkTextClick(AutoLinkMode.MODE_URL, "cafe-nord.example/terms");
        assertEquals(activity.getString(R.string.error_no_browser_found), ShadowToast.getTextOfLatestToast());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://cafe-nord.example/terms")), browser);
        links.onAutoLinkTextClick(AutoLinkMode.MODE_URL, "cafe-nord.example/terms");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("http://cafe-nord.example/terms", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }
}
