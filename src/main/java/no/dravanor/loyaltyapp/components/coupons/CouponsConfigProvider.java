/*
 * Supplies the CouponsConfig in use through a single getter.
 */
package no.dravanor.loyaltyapp.components.coupons;

public interface CouponsConfigProvider {
    CouponsConfig getConfig();
}
