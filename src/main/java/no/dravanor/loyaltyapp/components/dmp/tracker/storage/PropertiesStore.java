/*
 * Keeps a merged property map that is stored as one JSON string under the "properties" key in
 * SharedPreferences. It is loaded lazily into memory on first access. save merges new entries over
 * existing ones, and a repeated key overwrites the old value. clear empties both the in-memory map
 * and the stored copy.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage;

import android.content.SharedPreferences;

import java.util.HashMap;

public class PropertiesStore {
	private final SharedPreferences preferences;
	private final JsonConverter jsonConverter;
	private HashMap<String, Object> properties;

	public PropertiesStore(SharedPreferences preferences, JsonConverter jsonConverter) {
		this.preferences = preferences;
		this.jsonConverter = jsonConverter;
	}

	public void clear() {
		properties = new HashMap<>();
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove("properties");
		// apply() writes in the background, so the removal may reach disk after this method
		// returns.
		editor.apply();
	}

	public void save(HashMap<String, Object> newProperties) {
		// Loads the stored values first, so a save made before any read adds to them instead of
		// replacing them.
		properties = getProperties();
		properties.putAll(newProperties);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("properties", jsonConverter.toJson(properties));
		editor.apply();
	}

	public HashMap<String, Object> getProperties() {
		if(properties == null){
			// A missing key falls back to "{}", which parses to an empty map.
			properties = jsonConverter.fromJson(preferences.getString("properties", "{}"));
		}

		return properties;
	}
}
