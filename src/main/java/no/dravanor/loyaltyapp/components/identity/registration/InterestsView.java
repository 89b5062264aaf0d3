/*
 * Callbacks the interests presenter uses to drive the picker screen: listing entries, checking a
 * selection, signalling progress and reporting the update outcome.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.MvpView;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public interface InterestsView extends MvpView {
    void showEntries(List<ProfileAttribute> entries);

    void showError(Throwable error);

    /**
     * Replaces the checked items with the given list.
     */
    void setSelected(List<ProfileAttribute> selection);

    void onProfileUpdated();

    /**
     * Used when the repository rejects the submitted interests.
     */
    void showInvalidInterests();

    void showProgress();

    void hideProgress();
}
