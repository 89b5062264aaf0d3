/*
 * Joins a base address and a club name into a slash-terminated address; build() and getBaseUrl()
 * return the same string.
 */
package no.dravanor.loyaltyapp.components.identity.api;

/**
 * The loyalty API address of one club: the API's base address followed by the club's name, with
 * the trailing slash that Retrofit needs ("https://host/api" and "demomall" give
 * "https://host/api/demomall/").
 */
public class ApiEndpoint {
    private final String baseUrl;
    private final String club;

    public ApiEndpoint(String baseUrl, String club) {
        this.baseUrl = baseUrl;
        this.club = club;
    }

    public String build() {
        // Only the base's ending is checked; the club is appended as given and then one slash is
        // added.
        return (baseUrl.endsWith("/") ? baseUrl : baseUrl + "/") + club + "/";
    }

    public String getBaseUrl() {
        return build();
    }
}
