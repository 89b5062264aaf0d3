package no.dravanor.loyaltyapp.components.referfriend;

/**
 * Exposes the ReferFriendComponent held by whatever implements this.
 */
public interface ReferFriendComponentProvider {
    /**
     * @return The {@link ReferFriendComponent}
     */
    ReferFriendComponent getReferFriendComponent();
}
