/*
 * Saves and restores the interest picker's available entries and selected entries. setAvailable
 * and setSelected copy lists in as the fragment changes. saveInstanceState writes both lists into
 * a Bundle, and restoreState replaces them from one. apply replays them on a view in a fixed
 * order.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.base.mvp.BundleViewState;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public class InterestSelectionState implements BundleViewState<InterestsView> {
    /**
     * Both lists start empty, so applying before anything is set shows an empty list with nothing
     * checked.
     */
    private ArrayList<ProfileAttribute> selected = new ArrayList<>(), available = new ArrayList<>();

@Override
public void saveInstanceState(Bundle outState) {
        // Keys must match those read in restoreState.
        outState.putParcelableArrayList("available", available);
        outState.putParcelableArrayList("selected", selected);
        }

        /**
         * Copies into the state's own list, so later changes to the caller's list do not leak in.
         */
        public void setAvailable(List<ProfileAttribute> entries) {
        available.clear();
        available.addAll(entries);
        }

@Override
public void apply(InterestsView view, boolean retained) {
        // Entries must be shown before the selection, because setSelected on the fragment needs
        // the adapter that showEntries creates.
        view.showEntries(available);
        view.setSelected(selected);
        }

@Override
public com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState restoreInstanceState(Bundle saved) {
        return restoreState(saved);
        }

        /**
         * Replaces the held selection with a copy of the given list.
         */
        public void setSelected(List<ProfileAttribute> selection) {
        selected.clear();
        selected.addAll(selection);
        }

public BundleViewState<InterestsView> restoreState(Bundle state) {
        // The bundle's lists replace the fields outright; a missing key leaves that field null.
        available = state.getParcelableArrayList("available");
        selected = state.getParcelableArrayList("selected");
        return this;
        }
        }
