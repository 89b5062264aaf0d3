/*
 * Turns a translations string into a Translations object.
 */
package no.dravanor.loyaltyapp.components.identity.storage;

public interface  TranslationProvider  {
    Translations getTranslations(String translationsJson);
}
