package no.dravanor.loyaltyapp.components.config;

/**
 * Data setting(s) provider.
 */
public interface ConfigProvider {
    /**
     * Returns the Config2 that callers read their settings from.
     */
    Config2 getBComponent();
}
