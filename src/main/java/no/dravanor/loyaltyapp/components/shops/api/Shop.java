/*
 * Read-only view of one shop's name, contact details, location and opening hours, all as strings.
 */
package no.dravanor.loyaltyapp.components.shops.api;

public interface Shop {

    String getId();

    String getName();

    String getAddress();

    String getZipCode();

    String getCity();

    String getContactNumber();

    String getEmail();

    String getUrl();

    String getOpeningHours();

    String getShopPositionString();

}
