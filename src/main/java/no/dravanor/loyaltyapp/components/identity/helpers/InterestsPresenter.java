/*
 * Contract the interests fragments call: loadInterests when the view is first created and
 * saveInterests with the checked options on submit.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.MvpPresenter;

public interface InterestsPresenter extends MvpPresenter<InterestsView> {
    void loadInterests();

    void saveInterests(List<InterestOption> list);
}
