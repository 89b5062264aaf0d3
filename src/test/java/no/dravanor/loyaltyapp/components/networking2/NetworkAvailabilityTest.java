package no.dravanor.loyaltyapp.components.networking2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import rx.Observable;

/**
 * The app is online when any network is fully connected; offline, the cached repositories answer
 * from their cache or with NetworkUnavailableException, without calling the remote source.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkAvailabilityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ShadowConnectivityManager connectivity;

    @Before
    public void setUp() {
        connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.clearAllNetworks();
    }

    @Test
    public void onlineOnlyWhenSomeNetworkIsConnected() {
        assertFalse(NetworkAvailabilityChecker.isNetworkAvailable(context));

        addNetwork(1, ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.CONNECTING);
        assertFalse(NetworkAvailabilityChecker.isNetworkAvailable(context));

        addNetwork(2, ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.CONNECTED);
        assertTrue(new NetworkAvailabilityChecker(context).isAvailable());
    }

    @Test
    public void cachedRepositoryUsesItsCacheThenTheRemoteOnlyWhenOnline() {
        Repository repository = new Repository(new NetworkAvailabilityChecker(context));

        assertEquals(NetworkUnavailableException.class, repository.load().materialize()
                .toBlocking().first().getThrowable().getClass());
        assertEquals(0, repository.remoteCalls);

        addNetwork(1, ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.CONNECTED);
        assertEquals("remote 1", repository.load().toBlocking().single());

        connectivity.clearAllNetworks();
        assertEquals("remote 1", repository.load().toBlocking().single());
        assertEquals(1, repository.remoteCalls);
    }

    private void addNetwork(int id, int type, NetworkInfo.DetailedState state) {
        connectivity.addNetwork(ShadowNetwork.newInstance(id), ShadowNetworkInfo.newInstance(state, type, 0, true,
                state == NetworkInfo.DetailedState.CONNECTED ? NetworkInfo.State.CONNECTED : NetworkInfo.State.CONNECTING));
    }

    private static final class Repository extends NetworkCachedRepository {
        private final Cache<String> cache = createCache();
        int remoteCalls;

        Repository(NetworkAvailabilityChecker checker) {
            super(checker);
        }

        Observable<String> load() {
            return withCache(cache, () -> Observable.just("remote " + ++remoteCalls));
        }
    }
}
