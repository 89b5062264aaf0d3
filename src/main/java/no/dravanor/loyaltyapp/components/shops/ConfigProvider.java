/*
 * Exposes one method that supplies the Config for the shop components.
 */
package no.dravanor.loyaltyapp.components.shops;

public interface ConfigProvider {
    Config getShopsConfig();
}
