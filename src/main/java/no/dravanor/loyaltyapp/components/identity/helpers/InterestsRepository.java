package no.dravanor.loyaltyapp.components.identity.helpers;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserProfileRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.storage.Translations;

/**
 * The interface InterestsRepository.
 */
public interface InterestsRepository {
    /**
     * Gets selected interests.
     *
     * @return the selected interests
     */
    List<InterestOption> getSelectedInterests();

    /**
     * Sets interests.
     *
     * @param selected the selected
     * @param saved    the saved
     */
    void setInterests(List<InterestOption> selected, List<InterestOption> saved);

    /**
     * Sets saved interests.
     *
     * @param interests the interests
     */
    void setSavedInterests(ProfileInterests interests);

    /**
     * Load interests.
     *
     * @param schema      the schema
     * @param profile     the profile
     * @param translation the translation
     */
    void loadInterests(MemberSchemaRRO schema,
                       UserProfileRRO profile,
                       Translations translation);

    /**
     * Load default interests.
     *
     * @param schema       the schema
     * @param translations the translations
     */
    void loadDefaultInterests(MemberSchemaRRO schema, Translations translations);

    /**
     * Gets saved interests.
     *
     * @return the saved interests
     */
    List<InterestOption> getSavedInterests();

    /**
     * The type Saved interests changed event.
     */
    class SavedInterestsChangedEvent {
        /**
         * Copied when the event is built, so later changes to the source list do not show here. A
         * null list throws NullPointerException.
         */
        public final List<InterestOption> interests = new ArrayList<>();

        public SavedInterestsChangedEvent(List<InterestOption> interests) {
            this.interests.addAll(interests);
        }
    }

    /**
     * The type Selected interests changed event.
     */
    class SelectedInterestsChangedEvent {
        /**
         * Holds the caller's list itself, not a copy, so later changes to that list show through.
         */
        public List<InterestOption> interests;

        public SelectedInterestsChangedEvent(List<InterestOption> selectedInterests) {
            this.interests = selectedInterests;
        }
    }
}
