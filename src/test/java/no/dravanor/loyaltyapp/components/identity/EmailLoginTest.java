package no.dravanor.loyaltyapp.components.identity;

import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.await;
import static no.dravanor.loyaltyapp.components.identity.LoginTest.identity;
import static no.dravanor.loyaltyapp.components.identity.LoginTest.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import no.dravanor.loyaltyapp.components.identity.component.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.di.IdentityModule4;
import no.dravanor.loyaltyapp.components.identity.login.LoginView;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Login by e-mail and password: the presenter that LoginConfig.loginMode Email picks, with the flow
 * that IdentityModule4 builds for that mode, on the app's identity graph.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {
    private final List<String> shown = new CopyOnWriteArrayList<>();
    private LoginPresenter presenter;
    /** Held here: the presenter keeps its view only weakly. */
    private LoginView view;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void emailModePresenter() throws Exception {
        LoginTest.freshEventBus();
        StubServer.start();
        identity().refresh();
        IdentityComponent root = root();
        presenter = new LoginPresenter(emailModeFlow(), root.getLoginTracker(), root.getEventBus(), root.getAnalytics());
        LoginTest.onEnd(() -> presenter.detachView(false));
        presenter.attachView(view = (LoginView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{LoginView.class},
                (proxy, method, args) -> {
                    shown.add(method.getName());
                    return null;
                }));
    }

    /** The app's LoginConfig with loginMode Email (the app itself runs in phone mode). */
    public static LoginConfig emailMode(LoginConfig config) {
        return LoginConfig.builder().setLoginMode(LoginMode.Email).setAnalytics(config.getAnalytics())
                .setMainNavigationActivityDelegateFactory(config.getMainNavigationActivityDelegateFactory())
                .setRefreshTokenDelegate(config.getRefreshTokenDelegate())
                .setMsisdnVerificationDelegate(config.getMsisdnVerificationDelegate())
                .setUserAgentHeaderValue(config.getUserAgentHeaderValue()).setOkHttpClient(config.getOkHttpClient())
                .setPostAuthenticationOperation(config.getPostAuthenticationOperation())
                .setPostLogoutOperation(config.getPostLogoutOperation()).setApiLoyaltyClub(config.getApiLoyaltyClub())
                .setApiClientAuthorization(config.getApiClientAuthorization()).setApiBaseUrl(config.getApiBaseUrl())
                .setTranslatorApiBaseUrl(config.getTranslatorApiBaseUrl())
                .setTranslatorApiPublicToken(config.getTranslatorApiPublicToken()).setAppLocale(config.getAppLocale())
                .setDefaultCountryCode(config.getDefaultCountryCode()).build();
    }

    /** The login flow that IdentityModule4 builds when LoginConfig.loginMode is Email, on the app's graph. */
    static LoginFlow emailModeFlow() {
        Application app = RuntimeEnvironment.getApplication();
        IdentityComponent root = root();
        LoginConfig config = root.getSessionManager();
        IdentityModule4 module = new IdentityModule4(app);
        LoginConfig emailMode = emailMode(config);
        return module.createLoginFlow(root.getIdentityApiClient(), root.getIdentityManager(),
                root.getEventBus(), module.createSchemaTranslatorRepository(module.createNetworkClient(app),
                        module.createSchemaTranslatorApi(config.getOkHttpClient(), module.buildSchemaUrl(config), module.createGson()), config),
                module.createValidationRules(), root.getSettingsStore(), root.getConsentsStore(),
                config.getPostAuthenticationOperation(), emailMode);
    }

    @org.junit.After
    public void end() {
        LoginTest.closeAll();
    }

    @Test
    public void memberLogsInWithTheRightPassword() throws Exception {
        presenter.login("anna@example.com", null);
        await(() -> shown.contains("enableEmailInput"));
        presenter.register("anna@example.com", "secret123");
        await(() -> shown.contains("openStartScreen"));
        assertEquals(101, identity().getUserLevel());
        assertEquals("anna@example.com", identity().getSessionId());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        presenter.register("anna@example.com", "wrong");
        await(() -> shown.contains("showError"));
        assertNull(identity().getSession());
    }

    @Test
    public void invalidAddressAsksForNothing() throws Exception {
        int before = StubServer.start().received().size();
        presenter.login("anna@", null);
        assertTrue(shown.contains("showInvalidEmailError"));
        assertEquals(before, StubServer.start().received().size());
    }
}
