package no.dravanor.loyaltyapp.components.networking2.events;

/**
 * Posted when the device's network state changes.
 */
public class NetworkStateChangedEvent {
}
