/*
 * Keeps one value in a field, with null meaning empty, so put(null) has the same effect as clear.
 */
package no.dravanor.loyaltyapp.components.networking2;

class InMemoryCache<T> implements Cache<T> {

    private T value;

    @Override
    public T get() throws CacheItemNotFoundException {
        // Null here covers both a value never stored and a value cleared; either case throws.
        if (value == null) {
            throw new CacheItemNotFoundException();
        } else {
            return value;
        }
    }

    @Override
    public void put(T data) {
        this.value = data;
    }

    @Override
    public void clear() {
        this.value = null;
    }

    @Override
    public boolean isEmpty() {
        return value == null;
    }
}
