package no.dravanor.loyaltyapp.components.identity.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.helpers.InterestOption;

/**
 * Holds a flat key-to-text map and answers lookups against it, including turning interest ids into
 * labelled InterestOption entries.
 */
public class Translations {
    public Map<String, String> translations = new HashMap<>();

    public String get(String key) {
        // Returns null for a key with no entry.
        return this.translations.get(key);
    }

    public List<InterestOption> resolveInterests(List<String> interestIds) {
        List<InterestOption> interestOptions = new ArrayList<>();

        for (String interestId : interestIds) {
            // The key is lowercased but the original id is kept, so "Sport" looks up
            // "interests.sport"; ids without a translation are dropped, and input order is
            // preserved.
            final String translationId = "interests." + interestId.toLowerCase();
            final String translation = this.translations.get(translationId);

            if (translation != null) {
                InterestOption interestOption = new InterestOption(translation, interestId);
                interestOptions.add(interestOption);
            }
        }

        return interestOptions;
    }

    public void setTranslations(Map<String, String> mTranslations) {
        // Stores the given map itself, so later changes to it show through here.
        this.translations = mTranslations;
    }
}
