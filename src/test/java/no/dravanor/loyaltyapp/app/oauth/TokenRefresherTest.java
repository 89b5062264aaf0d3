package no.dravanor.loyaltyapp.app.oauth;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TokenRefresherTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void theStoredRefreshTokenIsTradedForANewPairAndARefusedOneEndsTheSession() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        JsonObject login = JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "/demomall/members/oauth/token")
                .header("X-Client-Authorization", "demomall-android")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"grant_type\":\"password\",\"identifier_type\":\"email\",\"identifier\":\"anna@example.com\",\"password\":\"secret123\"}"))
                .build()).execute().body().string()).getAsJsonObject();
        IdentityManager identity = (IdentityManager) app.getAppComponent().getIdentitySession();
        String firstRefreshToken = login.get("refresh_token").getAsString();
        identity.saveSession(login.get("access_token").getAsString(), firstRefreshToken);

        Authenticator refresher = app.getComponent().getRefreshTokenDelegate();
        assertEquals("success", refresh(refresher));
        assertNotEquals(firstRefreshToken, identity.getToken());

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
                outcome.add("error " + error);
            }

            @Override
            public void onCancel() {
                outcome.add("cancel");
            }
        });
        for (long end = System.currentTimeMillis() + 5000; outcome.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome.isEmpty() ? "no answer" : outcome.get(0);
    }
}
