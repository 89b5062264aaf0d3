/*
 * Supplies a per-install random UUID. It is kept in SharedPreferences under "uid" and cached in
 * memory after the first read. resetUid replaces it with a new value both in the cache and in
 * storage.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage;

import android.content.SharedPreferences;

import java.util.UUID;

public class UidStore {

	private final SharedPreferences preferences;
	private String cachedUid;

	public UidStore(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	private void saveUid(String uid) {
		cachedUid = uid;
		preferences.edit().putString("uid", uid).apply();
	}

	private String loadOrCreateUid() {
		String uid;
		uid = preferences.getString("uid", null);

		if (uid == null) {
			uid = generateUid();
		}

		// Persists a newly generated uid. When the uid was already stored, this only rewrites the
		// same value.
		saveUid(uid);

		return uid;
	}

	private String generateUid() {
		return UUID.randomUUID().toString();
	}

	public String getUid() {
		if (cachedUid == null) {
			cachedUid = loadOrCreateUid();
		}
		return cachedUid;
	}

	public void resetUid() {
		saveUid(generateUid());
	}
}
