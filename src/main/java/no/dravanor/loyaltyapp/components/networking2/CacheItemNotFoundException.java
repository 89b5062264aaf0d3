/*
 * Checked exception that InMemoryCache.get throws when no value is held.
 */
package no.dravanor.loyaltyapp.components.networking2;

public class CacheItemNotFoundException extends Exception {
}
