/*
 * Generic source of a component of type C, obtained on demand through get().
 */
package no.dravanor.loyaltyapp.components.articles.di2;

public interface ComponentSupplier<C> {
    C get();
}
