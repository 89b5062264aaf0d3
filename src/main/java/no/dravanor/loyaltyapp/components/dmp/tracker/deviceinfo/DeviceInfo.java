/*
 * Collects device and app facts for tracking. The app version, OS release and display metrics are
 * captured once in the constructor. Wi-Fi, Bluetooth, IP address and notification status are
 * queried again on each call. Several getters return null instead of throwing when a permission is
 * missing or the platform cannot answer, so callers must accept null values.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.deviceinfo;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationManagerCompat;
import android.util.DisplayMetrics;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

class DeviceInfo {
	private final Context context;
	private final String osVersion;
	private final String appVersion;
	private final Integer appVersionCode;
	private final DisplayMetrics displayMetrics;

	/**
	 * If the package lookup fails, both version fields stay null and construction still completes
	 * after logging a warning.
	 */
	public DeviceInfo(Context context) {
		this.context = context;

		String appVersion = null;
		Integer appVersionCode = null;
		PackageManager manager = this.context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(this.context.getPackageName(), 0);
			appVersion = info.versionName;
			appVersionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			timber.log.Timber.w("System information constructed with a context that apparently doesn't exist.");
		}

		this.osVersion = android.os.Build.VERSION.RELEASE;
		this.appVersion = appVersion;
		this.appVersionCode = appVersionCode;
		this.displayMetrics = context.getResources().getDisplayMetrics();
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}

	/**
	 * Returns null rather than false when ACCESS_NETWORK_STATE is not granted, so callers can tell
	 * "unknown" apart from "no Wi-Fi". Otherwise it returns true only if a connected Wi-Fi network
	 * is found.
	 */
	public Boolean isWifiEnabled() {
		if(context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
			return NetworkAvailabilityChecker.isNetworkAvailableMatching(context, ConnectedNetworkInfoPredicate.get());
		}
		return null;
	}

	/**
	 * Null means unknown. That covers a device with no adapter, a denied permission
	 * (SecurityException), or Bluetooth classes that are absent from the platform
	 * (NoClassDefFoundError).
	 */
	public Boolean isBluetoothEnabled() {
		Boolean enabled = null;

		try {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if (adapter != null) {
				enabled = adapter.isEnabled();
			}
		} catch (SecurityException | NoClassDefFoundError e) {
			// leave as null
		}

		return enabled;
	}

	/**
	 * Walks every interface and its addresses in enumeration order and returns the first
	 * non-loopback address, which may be IPv4 or IPv6 depending on that order. Returns null when
	 * the permission is missing, nothing qualifies, or a SocketException occurs.
	 */
	public String getIpAddress() {
		if(context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
			try {
				for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces(); networkInterfaces.hasMoreElements(); ) {
					NetworkInterface networkInterface = networkInterfaces.nextElement();
					for (Enumeration<InetAddress> addresses = networkInterface.getInetAddresses(); addresses.hasMoreElements(); ) {
						InetAddress address = addresses.nextElement();
						if (!address.isLoopbackAddress()) {
							return address.getHostAddress().toString();
						}
					}
				}
			} catch (SocketException e) {
				timber.log.Timber.i("ip address not available due to " + e.getMessage());
			}
		}
		return null;
	}

	/**
	 * Unlike the other checks, this one never returns null, because the boolean result is boxed.
	 * It reports whether the user allows notifications for this app.
	 */
	public Boolean isPushEnabled() {
		return NotificationManagerCompat.from(context).areNotificationsEnabled();
	}

}
