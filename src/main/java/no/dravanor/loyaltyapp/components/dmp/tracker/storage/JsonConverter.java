/*
 * Wraps Gson to turn a property map into JSON text and back again.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class JsonConverter {
	private final Gson gson;

	public JsonConverter(Gson gson) {
		this.gson = gson;
	}

	public String toJson(HashMap<String, Object> object) {
		return gson.toJson(object);
	}

	public HashMap<String, Object> fromJson(String json) {
		// The anonymous subclass keeps the generic type, so Gson builds a HashMap. In that map
		// Gson reads JSON numbers as Double, so a stored 3 comes back as 3.0.
		TypeToken<HashMap<String, Object>> typeToken = new TypeToken<HashMap<String, Object>>() {
		};
		return gson.fromJson(json, typeToken.getType());
	}
}
