package no.dravanor.loyaltyapp.components.networking2;

/**
 * CachedRepository whose data source check is network availability
 **/
public abstract class NetworkCachedRepository extends CachedRepository<NetworkAvailabilityChecker> {

    /**
     * The checker is supplied by the caller, so one instance can be shared across repositories.
     */
    protected NetworkCachedRepository(NetworkAvailabilityChecker networkChecker) {
        super(networkChecker);
    }
}
