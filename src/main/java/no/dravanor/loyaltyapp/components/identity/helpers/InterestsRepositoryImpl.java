/*
 * Keeps two lists in memory: every interest option the member schema defines (selected) and the
 * subset the member has saved. Both loaders resolve the schema's interests options through
 * Translations and replace both lists through setInterests, which sorts the options, persists each
 * list through the IdentityManager and announces each change on the event bus. setSavedInterests,
 * which the save use case calls after a successful request, rebuilds the saved list by matching
 * the sent API names against the current options.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserProfileRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperties;
import no.dravanor.loyaltyapp.components.identity.storage.Translations;

import org.greenrobot.eventbus.EventBus;

public class InterestsRepositoryImpl implements InterestsRepository {
    private List<InterestOption> selectedInterests = new ArrayList<>();

    private List<InterestOption> savedInterests = new ArrayList<>();

    private EventBus eventBus;

    private IdentityManager profileStore;

    public InterestsRepositoryImpl(EventBus eventBus, IdentityManager profileStore) {
        this.eventBus = eventBus;
        this.profileStore = profileStore;
    }

    private void updateSelectedInterests(List<InterestOption> interests) {
        // Sorts the caller's list in place, then keeps that same list as the field instead of a
        // copy.
        Collections.sort(interests, DisplayNameComparator.getInstance());
        profileStore.saveCards(interests);
        selectedInterests = interests;
        // Sticky, so a subscriber that registers later still receives the latest option list.
        eventBus.postSticky(new SelectedInterestsChangedEvent(interests));
    }

    private boolean hasInterestsProperty(MemberSchemaRRO schema) {
        ProfileProperties profileProperties = schema.getProfileProperties();

        //noinspection SimplifiableIfStatement
        if (profileProperties == null) {
            return false;
        }

        return profileProperties.get("interests") != null;
    }

    private void updateSavedInterests(List<InterestOption> saved) {
        savedInterests = saved;

        profileStore.saveMemberships(saved);
        // Not sticky; the event copies the list, so later changes to savedInterests do not alter
        // what subscribers received.
        eventBus.post(new SavedInterestsChangedEvent(saved));
    }

    @Override
    public List<InterestOption> getSelectedInterests() {
        return selectedInterests;
    }

    @Override
    public void setInterests(List<InterestOption> selected, List<InterestOption> saved) {
        // Selected goes first, so SelectedInterestsChangedEvent is always posted before
        // SavedInterestsChangedEvent.
        updateSelectedInterests(selected);
        updateSavedInterests(saved);
    }

    @Override
    public void setSavedInterests(ProfileInterests interests) {
        // Options whose API name is absent are dropped and unknown names ignored; e.g. options [a,
        // b] with names [b, x] leave saved as [b]. A null name list gives an empty saved list.
        updateSavedInterests(InterestOption.findMatchingApiName(selectedInterests, interests.getInterests()));
    }

    @Override
    public void loadInterests(MemberSchemaRRO schema,
                              UserProfileRRO profile,
                              Translations translations) {
        List<InterestOption> selectedInterests;
        List<InterestOption> savedInterests;
        if (hasInterestsProperty(schema)) {
            selectedInterests = translations.resolveInterests(
                    schema.getProfileProperties().get("interests").getItems().getOptions()
            );
            // Matched before updateSelectedInterests sorts the options in place, so the saved list
            // keeps the unsorted option order; a null profile value gives an empty saved list.
            savedInterests = InterestOption.findMatchingApiName(selectedInterests, (List<String>) profile.getProperties().get("interests"));
        } else {
            selectedInterests = new ArrayList<>();
            savedInterests = new ArrayList<>();
        }
        setInterests(selectedInterests, savedInterests);
    }

    @Override
    public void loadDefaultInterests(MemberSchemaRRO schema, Translations translations) {
        List<InterestOption> selectedInterests;
        List<InterestOption> savedInterests;
        if (hasInterestsProperty(schema)) {
            selectedInterests = translations.resolveInterests(
                    schema.getProfileProperties().get("interests").getItems().getOptions());
            // Reuses the current saved list as is, without matching it against the newly resolved
            // options.
            savedInterests = getSavedInterests();
        } else {
            selectedInterests = new ArrayList<>();
            savedInterests = new ArrayList<>();
        }
        setInterests(selectedInterests, savedInterests);
    }

    @Override
    public List<InterestOption> getSavedInterests() {
        return savedInterests;
    }
}
