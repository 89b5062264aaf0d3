package no.dravanor.loyaltyapp.components.identity.injection;

/**
 * Provides a value of the given type.
 *
 * @param <C> the type of the provided value.
 */
public interface ValueProvider<C> {

    /**
     * Gets the value.
     *
     * @return the value.
     */
    C get();

}
