/*
 * Holds the available and selected interest lists for the interests fragments and stores them in a
 * Bundle under the keys "available" and "selected". apply shows the available list before the
 * selected one, because the fragment's showSelectedInterests needs the adapter that
 * showAvailableInterests builds.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.base.mvp.TrackedPresenterView;

public class InterestsState implements TrackedPresenterView<InterestsView> {
    private ArrayList<InterestOption> available = new ArrayList();
    private ArrayList<InterestOption> selected = new ArrayList();

    @Override
    public void saveInstanceState(Bundle bundle) {
        bundle.putParcelableArrayList("available", this.available);
        bundle.putParcelableArrayList("selected", this.selected);
    }

    /**
     * Copies into the existing list rather than keeping the caller's reference.
     */
    public void setAvailable(List<InterestOption> available) {
        this.available.clear();
        this.available.addAll(available);
    }

    @Override
    public void apply(InterestsView view, boolean restored) {
        view.showAvailableInterests(this.available);
        view.showSelectedInterests(this.selected);
    }

    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState restoreInstanceState(Bundle bundle) {
        return restoreFromBundle(bundle);
    }

    public void setSelected(List<InterestOption> selected) {
        this.selected.clear();
        this.selected.addAll(selected);
    }

    /**
     * Replaces both lists with the ones saveInstanceState stored and returns this same object.
     */
    public TrackedPresenterView<InterestsView> restoreFromBundle(Bundle savedState) {
        this.available = savedState.getParcelableArrayList("available");
        this.selected = savedState.getParcelableArrayList("selected");
        return this;
    }
}
