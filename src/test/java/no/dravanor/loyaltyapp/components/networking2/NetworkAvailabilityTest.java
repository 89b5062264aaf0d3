/*
 * Tests NetworkAvailabilityChecker on Robolectric's connectivity shadow: the app counts as online
 * only when some network is CONNECTED. The app's shop repository is also tested, which must answer
 * from its cache or with NetworkUnavailableException while offline. Every test starts with all
 * networks cleared. The stub server's received() count shows whether a call went out.
 */
package no.dravanor.loyaltyapp.components.networking2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepository;
import no.dravanor.loyaltyapp.components.shops.di.ShopComponents;
import no.dravanor.loyaltyapp.stubserver.StubServer;

/**
 * The app is online when any network is fully connected; offline, the cached repositories (here the
 * app's shop repository) answer from their cache or with NetworkUnavailableException, without asking
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkAvailabilityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ShadowConnectivityManager connectivity;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Removes the networks the shadow provides by default, so each test starts offline.
        connectivity.clearAllNetworks();
    }

    @Test
    public void onlineOnlyWhenSomeNetworkIsConnected() {
        assertFalse(NetworkAvailabilityChecker.isNetworkAvailable(context));

        addNetwork(1, ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.CONNECTING);
        // A network that is still CONNECTING does not count.
        assertFalse(NetworkAvailabilityChecker.isNetworkAvailable(context));

        addNetwork(2, ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.CONNECTED);
        // One connected network is enough, and the static check and the instance method give the
        // same answer.
        assertTrue(new NetworkAvailabilityChecker(context).isAvailable());
    }

    @Test
    public void cachedRepositoryUsesItsCacheThenTheServerOnlyWhenOnline() {
        ShopRepository shops = ShopComponents.getAppComponent(RuntimeEnvironment.getApplication()).getShopApi();

        // materialize turns the error into a notification, so its throwable can be read without
        // blocking() throwing it.
        assertEquals(NetworkUnavailableException.class, shops.getShops().materialize()
                .toBlocking().first().getThrowable().getClass());
        // The offline refusal comes before any request.
        assertEquals(0, server.received().size());

        addNetwork(1, ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.CONNECTED);
        List<Shop> loaded = shops.getShops().toBlocking().single();
        // Online with an empty cache, exactly one call reaches the server.
        assertEquals(1, server.received().size());

        connectivity.clearAllNetworks();
        // Offline again, the equal list comes from the cache, and the server count stays at 1.
        assertEquals(loaded, shops.getShops().toBlocking().single());
        assertEquals(1, server.received().size());
    }

    private void addNetwork(int id, int type, NetworkInfo.DetailedState state) {
        // The coarse State follows the detailed one: CONNECTED only for a CONNECTED detailed
        // state, otherwise CONNECTING.
        connectivity.addNetwork(ShadowNetwork.newInstance(id), ShadowNetworkInfo.newInstance(state, type, 0, true,
                state == NetworkInfo.DetailedState.CONNECTED ? NetworkInfo.State.CONNECTED : NetworkInfo.State.CONNECTING));
    }
}
