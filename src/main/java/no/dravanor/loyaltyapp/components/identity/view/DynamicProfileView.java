/*
 * Shared lookup for schema translations. setTranslations and store both replace the held set,
 * translate returns the raw lookup, and the label, title, format and gender methods build display
 * text on top of that lookup.
 */
package no.dravanor.loyaltyapp.components.identity.view;

import no.dravanor.loyaltyapp.components.identity.storage.Translations;

/**
 * Keeps the schema translations that the last profile, login or registration load fetched, and
 * looks up labels, titles and gender names in them.
 */
public interface DynamicProfileView {
    void setTranslations(Translations translations);

    void store(Translations translations);

    /**
     * Returns null for a key with no translation.
     */
    String translate(String key);

    String getLabel(String key);

    String getTitle(String key);

    String format(String key);

    String map(String genderApiName);

    String translateGender(String genderApiName);
}
