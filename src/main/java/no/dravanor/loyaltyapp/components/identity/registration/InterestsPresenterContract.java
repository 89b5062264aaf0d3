/*
 * Presenter operations the interests picker view calls: show entries, store a selection, push it
 * back to the view, and save it under a field name.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public interface InterestsPresenterContract extends MvpPresenter<InterestsView> {
    void submitSelection();

    void showEntries(List<ProfileAttribute> entries);

    /**
     * The name identifies the profile field the selection belongs to.
     */
    void saveSelection(String name, List<ProfileAttribute> selection);

    void setSelected(List<ProfileAttribute> selection);
}
