/*
 * Single shared predicate that accepts a NetworkInfo only when it reports being connected.
 * NetworkAvailabilityChecker uses it for its default availability test.
 */
package no.dravanor.loyaltyapp.components.networking2;

import android.net.NetworkInfo;

final class ConnectedNetworkInfoPredicate implements NetworkAvailabilityChecker.NetworkInfoPredicate {

    private static final ConnectedNetworkInfoPredicate INSTANCE = new ConnectedNetworkInfoPredicate();

    private ConnectedNetworkInfoPredicate() {
    }

    public static NetworkAvailabilityChecker.NetworkInfoPredicate getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(NetworkInfo networkInfo) {
        // Expects a non-null argument; anyNetworkMatches filters out nulls before calling this.
        return networkInfo.isConnected();
    }
}
