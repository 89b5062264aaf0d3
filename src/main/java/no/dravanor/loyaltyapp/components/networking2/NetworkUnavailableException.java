/*
 * Error that CachedRepository emits when its availability check returns false.
 */
package no.dravanor.loyaltyapp.components.networking2;

public class NetworkUnavailableException extends Exception {}
