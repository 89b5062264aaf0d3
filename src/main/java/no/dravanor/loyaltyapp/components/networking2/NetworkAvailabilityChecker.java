/*
 * Decides whether the device has a connected network by asking ConnectivityManager and testing
 * each network's NetworkInfo with a predicate. The static helpers work with any Context, while an
 * instance binds the check to one Context and acts as the availability check for
 * NetworkCachedRepository. The constructor registers the instance on the default EventBus. From
 * then on, each NetworkStateChangedEvent re-runs the check and pushes the result into
 * connectivitySubject.
 */
package no.dravanor.loyaltyapp.components.networking2;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Func1;
import rx.subjects.PublishSubject;

import no.dravanor.loyaltyapp.components.networking2.events.NetworkStateChangedEvent;

public class NetworkAvailabilityChecker implements DataAvailabilityChecker {
    private static final NetworkInfoPredicate connectedPredicate = ConnectedNetworkInfoPredicate.getInstance();

    /**
     * A PublishSubject, so a subscriber only sees results emitted after it subscribes, one per
     * network state event.
     */
    private final PublishSubject<Boolean> connectivitySubject = PublishSubject.create();
    private final Context appContext;

    public NetworkAvailabilityChecker(Context appContext) {
        this.appContext = appContext;
        EventBus.getDefault().register(this);
    }

    /**
     * @return true if the Android platform reports that the
     * device has a valid network connection (any connection - cellular, wifi, ...)
     */
    public static boolean isNetworkAvailable(Context context) {
        return isNetworkAvailableMatching(context, connectedPredicate);
    }

    /**
     * @return true if the Android platform reports that the
     * device has a network for which the predicate matches
     */
    public static boolean isNetworkAvailableMatching(Context context, NetworkInfoPredicate predicate) {
        ConnectivityManager service = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the device is treated as having no network, and false is
        // returned instead of an exception.
        if (service == null) {
            return false;
        }

        boolean result;
        // API 23 and later enumerate Network objects; older versions fall back to
        // getAllNetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = anyNetworkMatches(service, predicate);
        } else {
            result = anyNetworkInfoMatches(service, predicate);
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean anyNetworkMatches(ConnectivityManager service, NetworkInfoPredicate predicate) {
        Network[] networks = service.getAllNetworks();
        boolean result = false;
        for (Network network : networks) {
            NetworkInfo networkInfo = service.getNetworkInfo(network);
            // The || short-circuits, so the predicate is not called again after the first match,
            // though the loop still runs to the end. A null NetworkInfo counts as no match, and an
            // empty array gives false.
            result = result || (networkInfo != null && predicate.call(networkInfo));
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public static boolean anyNetworkInfoMatches(ConnectivityManager service, NetworkInfoPredicate predicate) {
        NetworkInfo[] networkInfos = service.getAllNetworkInfo();
        boolean result = false;
        for (NetworkInfo networkInfo : networkInfos) {
            // Uses the same OR-accumulation as anyNetworkMatches: false for an empty array, true
            // once any element matches.
            result = result || predicate.call(networkInfo);
        }
        return result;
    }

    @Override
    public boolean isAvailable() {
        return isConnectedLegacy();
    }

    @Deprecated
    public boolean isConnectedLegacy() {
        return isNetworkAvailable(appContext);
    }

    @Subscribe
    public void onEvent(NetworkStateChangedEvent networkStateChangedEvent) {
        // The event carries no data, so availability is queried afresh here.
        connectivitySubject.onNext(isAvailable());
    }

    public interface NetworkInfoPredicate extends Func1<NetworkInfo, Boolean> {
    }
}
