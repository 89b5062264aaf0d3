package no.dravanor.loyaltyapp.components.coupons.di2;

/**
 * Holds a dependency injection component.
 *
 * @param <C> type of the held component
 */
public interface   ComponentHolder<C> {

    /**
     * Returns the held component. This interface sets no rule on creating or caching it.
     */
    C getComponent();

}
