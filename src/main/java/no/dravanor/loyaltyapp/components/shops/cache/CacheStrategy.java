/*
 * An immutable flag built only through local() and remote(); ApiShopsLoader reads it to decide on
 * refetching after the timeout, and ShopsLoader to decide whether a search re-filters at once.
 */
package no.dravanor.loyaltyapp.components.shops.cache;

/**
 * Where a loader reads: its own last value (local) or its back end each time (remote).
 */
public final class CacheStrategy {
    private final boolean remote;

    private CacheStrategy(boolean remote) {
        this.remote = remote;
    }

    public static CacheStrategy local() {
        return new CacheStrategy(false);
    }

    public static CacheStrategy remote() {
        return new CacheStrategy(true);
    }

    public boolean isRemote() {
        return remote;
    }
}
