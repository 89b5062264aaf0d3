/*
 * Singleton predicate handed to NetworkAvailabilityChecker that accepts a network only when it is
 * Wi-Fi and currently connected.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.deviceinfo;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

final class ConnectedNetworkInfoPredicate implements NetworkAvailabilityChecker.NetworkInfoPredicate {
	/**
	 * The predicate holds no state, so this one shared instance serves every caller.
	 */
	private static final ConnectedNetworkInfoPredicate INSTANCE =
			new ConnectedNetworkInfoPredicate();

	private ConnectedNetworkInfoPredicate() {
	}

	public static NetworkAvailabilityChecker.NetworkInfoPredicate get() {
		return INSTANCE;
	}

	// matches a connected Wi-Fi network
	@Override
	public Boolean call(NetworkInfo o) {
		// A null NetworkInfo would throw NullPointerException here.
		return o.getType() == ConnectivityManager.TYPE_WIFI && o.isConnected();
	}
}
