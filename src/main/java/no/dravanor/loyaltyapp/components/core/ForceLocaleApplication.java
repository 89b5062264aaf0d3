/*
 * Lets the app's locale choice be read without knowing the concrete Application class.
 */
package no.dravanor.loyaltyapp.components.core;

import java.util.Locale;

/**
 * Implemented by the Application when the app shows one language whatever the device's; a null
 * locale keeps the device's.
 */
public interface ForceLocaleApplication {
    Locale getLocale();
}
