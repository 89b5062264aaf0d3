package no.dravanor.loyaltyapp.components.referfriend.di.component;

import android.content.Context;

import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;
import no.dravanor.loyaltyapp.components.referfriend.api.ReferFriendManager;

/**
 * App-wide bindings. The activity component null-checks each of these results before using it.
 */
public interface AppComponent {

    /**
     * Get Context
     *
     * @return context
     */
    Context getContext();

    /**
     * get repository
     *
     * @return an implementation of {@link ReferFriendComponent}
     */
    ReferFriendComponent getRepository();

    /**
     * Get the Manager
     *
     * @return the {@link ReferFriendManager}
     */
    ReferFriendManager getManager();

}
