package no.dravanor.loyaltyapp.components.config;

/**
 * Data setting(s) provider.
 */
public interface ConfigProvider {
    /**
     * Returns the WebConfig that callers read their settings from.
     */
    WebConfig getWebConfig();
}
