package no.dravanor.loyaltyapp.components.identity;

import static no.dravanor.loyaltyapp.components.identity.LoginTest.await;
import static no.dravanor.loyaltyapp.components.identity.LoginTest.identity;
import static no.dravanor.loyaltyapp.components.identity.LoginTest.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import no.dravanor.loyaltyapp.components.identity.consents.NonSwipeableViewPager;
import no.dravanor.loyaltyapp.components.identity.component.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkEmailPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkEmailView;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity;
import no.dravanor.loyaltyapp.stubserver.IdentityEndpoints;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MagicLinkTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void loggedOut() throws Exception {
        LoginTest.freshEventBus();
        StubServer.start();
        identity().refresh();
    }

    private static String askForLink() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagicLinkActivity.class)
                .putExtra("EMAIL_ADDRESS", "anna@example.com");
        final MagicLinkActivity activity = LoginTest.start(MagicLinkActivity.class, intent);
        final NonSwipeableViewPager pager = activity.findViewById(AppResources.Ids.magicLinkPager);
        activity.findViewById(AppResources.Ids.magicLinkFirstOkButton).performClick();
        await(() -> pager.getCurrentItem() == 1);
        activity.findViewById(AppResources.Ids.magicLinkSendButton).performClick();
        await(() -> pager.getCurrentItem() == 2);
        return IdentityEndpoints.sentCode("otp", "anna@example.com");
    }

    private final List<String> shown = new CopyOnWriteArrayList<>();
    /** Held here: the presenter keeps its view only weakly. */
    private MagicLinkEmailView view;

    /** Opens the link the way LoginWithMagicLinkActivity does, with the flow that the Email login mode uses. */
    private void openLink(String otp) {
        IdentityComponent root = root();
        MagicLinkEmailPresenter presenter = new MagicLinkEmailPresenter(EmailLoginTest.emailModeFlow(), root.getAnalytics(),
                root.getMagicLinkManager(), root.getEventBus());
        presenter.attachView(view = (MagicLinkEmailView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{MagicLinkEmailView.class}, (proxy, method, args) -> {
                    shown.add(method.getName());
                    return null;
                }));
        presenter.register();
        LoginTest.onEnd(() -> {
            presenter.unregister();
            presenter.detachView(false);
        });
        presenter.setEmail(otp);
    }

    @org.junit.After
    public void end() {
        LoginTest.closeAll();
    }

    @Test
    public void linkAskedForByEmailLogsTheMemberIn() throws Exception {
        String otp = askForLink();
        assertNotNull(otp);
        openLink(otp);
        await(() -> shown.contains("showLoginSuccess"));
        assertEquals(101, identity().getUserLevel());
    }

    @Test
    public void wrongOrUsedCodeIsRefused() throws Exception {
        String otp = askForLink();
        openLink("0000".equals(otp) ? "1111" : "0000");
        await(() -> shown.contains("showError"));
        assertNull(identity().getSession());

        openLink(otp);
        await(() -> shown.contains("showLoginSuccess"));
        identity().refresh();
        shown.clear();
        openLink(otp);
        await(() -> shown.contains("showError"));
        assertNull(identity().getSession());
    }
}
