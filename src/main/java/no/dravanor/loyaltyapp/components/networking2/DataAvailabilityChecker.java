/*
 * Reports whether a data source is reachable before CachedRepository calls it.
 */
package no.dravanor.loyaltyapp.components.networking2;

public interface DataAvailabilityChecker {
    boolean isAvailable();
}
