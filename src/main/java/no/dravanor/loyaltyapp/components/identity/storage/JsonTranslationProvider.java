/*
 * Builds a Translations map from a JSON document holding schema.translations and
 * consents.translations objects. getTranslations calls parseTranslations once per section, and
 * each call parses the whole string again. The two maps are then merged, with consents entries
 * overriding schema entries that have the same key.
 */
package no.dravanor.loyaltyapp.components.identity.storage;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonTranslationProvider implements TranslationProvider {
    private final String schemaKey = "schema";
    private final String consentsKey = "consents";
    private final String translationsKey = "translations";

    private HashMap<String, String> parseTranslations(String key, String translations) {
        HashMap<String, String> translateMap = new HashMap<>();

        try {
            final JSONObject jsonObject = new JSONObject(translations);
            final JSONObject schemaObject = jsonObject.getJSONObject(key);
            final JSONObject translationsObject = schemaObject.getJSONObject(this.translationsKey);

            Iterator<String> translationKeys = translationsObject.keys();

            while (translationKeys.hasNext()) {
                String translationKey = translationKeys.next();
                translateMap.put(translationKey, translationsObject.getString(translationKey));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return translateMap;
    }

    @Override
    public Translations getTranslations(String translationsJson) {
        Translations translations = new Translations();

        // Must be non-null; empty input returns an empty Translations without parsing.
        if (translationsJson.isEmpty()) {
            return translations;
        }

        final HashMap<String, String> schemaTranslation = this.parseTranslations(this.schemaKey, translationsJson);
        final HashMap<String, String> consentsTranslation = this.parseTranslations(this.consentsKey, translationsJson);

        // Example: schema {"a":"X"} and consents {"a":"Y","b":"Z"} merge to {a=Y, b=Z}.
        schemaTranslation.putAll(consentsTranslation);
        translations.setTranslations(schemaTranslation);

        return translations;
    }
}
