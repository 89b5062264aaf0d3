/*
 * Routes view clicks to ProfileScreen: each click calls the static ProfileScreen.handleClick with
 * the owner given to create and the view that was clicked.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.view.View;

final class ProfileClickListener implements View.OnClickListener {
    private final ProfileScreen owner;

    private ProfileClickListener(ProfileScreen owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(ProfileScreen owner) {
        return new ProfileClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        ProfileScreen.handleClick(owner, view);
    }
}
