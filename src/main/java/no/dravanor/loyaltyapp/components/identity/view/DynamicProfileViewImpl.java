/*
 * Every display lookup goes through format, which falls back to the key itself, so screens always
 * get some text. Only translate, and a gender name that is null, give null.
 */
package no.dravanor.loyaltyapp.components.identity.view;

import no.dravanor.loyaltyapp.components.identity.storage.Translations;

/**
 * Holds the translations in memory; lookups before the first load find nothing. Labels, titles
 * and gender names fall back to their key.
 */
public class DynamicProfileViewImpl implements DynamicProfileView {
    /**
     * Starts as an empty set, so before any load format returns each key unchanged.
     */
    private Translations translations = new Translations();

    @Override
    public void setTranslations(Translations translations) {
        this.translations = translations;
    }

    @Override
    public void store(Translations translations) {
        setTranslations(translations);
    }

    @Override
    public String translate(String key) {
        return translations.get(key);
    }

    @Override
    public String getLabel(String key) {
        return format(key);
    }

    @Override
    public String getTitle(String key) {
        return format(key);
    }

    @Override
    public String format(String key) {
        String translation = translate(key);
        // For example, when "x" has no entry, format("x") returns "x".
        return translation != null ? translation : key;
    }

    @Override
    public String map(String genderApiName) {
        return translateGender(genderApiName);
    }

    @Override
    public String translateGender(String genderApiName) {
        // A null gender name stays null instead of being looked up as a key.
        return genderApiName == null ? null : format(genderApiName);
    }
}
