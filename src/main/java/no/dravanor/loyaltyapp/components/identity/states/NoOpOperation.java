package no.dravanor.loyaltyapp.components.identity.states;

import no.dravanor.loyaltyapp.components.identity.core.Identifiable;

/**
 * Declares no members of its own; it only carries the Identifiable type.
 */
public final class NoOpOperation implements Identifiable {
}
