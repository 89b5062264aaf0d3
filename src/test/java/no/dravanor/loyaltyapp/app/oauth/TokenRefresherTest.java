/*
 * Checks the token refresh end to end against the StubServer: after logIn, the app's refresh
 * delegate trades the stored token for a new one, and a token that was already used is refused.
 * The refresh helper registers a listener, waits with await until a callback arrives, and returns
 * the first outcome as a word.
 */
package no.dravanor.loyaltyapp.app.oauth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.await;
import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.logIn;

@RunWith(RobolectricTestRunner.class)
public class TokenRefresherTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void theStoredRefreshTokenIsTradedForANewPairAndARefusedOneEndsTheSession() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        logIn();
        // The session is reached through the app component; getToken is read before and after the
        // refresh to show that the token changed.
        IdentityManager identity = (IdentityManager) app.getAppComponent().getIdentitySession();
        String firstRefreshToken = identity.getToken();

        Authenticator refresher = app.getComponent().getRefreshTokenDelegate();
        assertEquals("success", refresh(refresher));
        assertNotEquals(firstRefreshToken, identity.getToken());

        // Stores the first token again; the refresh above already spent it, so the server refuses
        // it and the listener gets onCancel rather than onError.
        identity.saveSession("spent", firstRefreshToken);
        assertEquals("cancel", refresh(refresher));
    }

    private static String refresh(Authenticator refresher) throws Exception {
        List<String> outcome = new ArrayList<>();
        refresher.register(new Authenticator.Listener() {
            @Override
            public void onSuccess() {
                outcome.add("success");
            }

            @Override
            public void onError(Throwable error) {
                // Keeps the error's text so that a failed assert shows it.
                outcome.add("error " + error);
            }

            @Override
            public void onCancel() {
                outcome.add("cancel");
            }
        });
        await(() -> !outcome.isEmpty());
        return outcome.get(0);
    }
}
