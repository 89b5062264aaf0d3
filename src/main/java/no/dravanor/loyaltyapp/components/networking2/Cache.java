/*
 * Holds one item of type T; get may throw CacheItemNotFoundException instead.
 */
package no.dravanor.loyaltyapp.components.networking2;

public interface Cache<T> {
    T get() throws CacheItemNotFoundException;
    void put(T data);
    void clear();
    boolean isEmpty();
}
