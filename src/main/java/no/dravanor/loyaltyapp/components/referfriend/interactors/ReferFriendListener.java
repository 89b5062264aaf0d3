package no.dravanor.loyaltyapp.components.referfriend.interactors;

/**
 * ReferFriendImpl passes a ReferFriendResult to onSuccess and calls onComplete when
 * re-authentication is cancelled.
 */
public interface ReferFriendListener<T> {
    /**
     * Called when operation completes successfully.
     * @param data operation result
     */
    void onSuccess(T data);

    /**
     * Called when operation terminates because of an error.
     * @param e the error
     */
    void onError(Throwable e);

    /**
     * Called when operation is not completed but no error has occured
     */
    void onComplete();

}
