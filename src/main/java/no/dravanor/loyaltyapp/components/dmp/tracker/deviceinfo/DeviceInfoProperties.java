/*
 * Flattens a DeviceInfo snapshot into a string-keyed map of event properties. Null answers from
 * DeviceInfo are stored as null values, except the IP address, whose key is left out entirely when
 * it is unknown.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.deviceinfo;

import android.util.DisplayMetrics;

import java.util.HashMap;

public class DeviceInfoProperties {
	private final DeviceInfo deviceInfo;

	public DeviceInfoProperties(DeviceInfo deviceInfo) {
			this.deviceInfo = deviceInfo;
	}

	public HashMap<String, Object> toMap() {
		HashMap<String, Object> properties = new HashMap<>();

		properties.put("app_version", deviceInfo.getAppVersion());
		properties.put("os_version", deviceInfo.getOsVersion());
		properties.put("platform", "android");
		properties.put("wifi_enabled", deviceInfo.isWifiEnabled());
		properties.put("bluetooth_enabled", deviceInfo.isBluetoothEnabled());
		properties.put("push_enabled", deviceInfo.isPushEnabled());

		// drop an IPv6 scope suffix such as "%wlan0"
		String ipAddress = deviceInfo.getIpAddress();
		// With a limit of 2, "fe80::1%eth0" becomes "fe80::1", and an address without "%" is kept
		// whole.
		if(ipAddress != null) properties.put("ip_address", ipAddress.split("%", 2)[0]);

		DisplayMetrics displayMetrics = deviceInfo.getDisplayMetrics();
		properties.put("screen_height", displayMetrics.heightPixels);
		properties.put("screen_width", displayMetrics.widthPixels);
		properties.put("screen_dpi", displayMetrics.densityDpi);

		return properties;
	}
}
