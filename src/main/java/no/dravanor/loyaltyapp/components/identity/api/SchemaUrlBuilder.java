/*
 * Applies ApiEndpoint's joining rule to the translator base address.
 */
package no.dravanor.loyaltyapp.components.identity.api;

/**
 * The address of the club's schema translations on the translator API, with the trailing slash
 * that Retrofit needs.
 */
public class SchemaUrlBuilder {
    private final String translatorBaseUrl;
    private final String club;

    public SchemaUrlBuilder(String translatorBaseUrl, String club) {
        this.translatorBaseUrl = translatorBaseUrl;
        this.club = club;
    }

    public String build() {
        // Builds a new ApiEndpoint on each call; a base that already ends in a slash gets no
        // second one, so "t/" and "c" give "t/c/".
        return new ApiEndpoint(translatorBaseUrl, club).build();
    }
}
