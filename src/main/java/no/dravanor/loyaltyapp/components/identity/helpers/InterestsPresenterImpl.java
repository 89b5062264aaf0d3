/*
 * Connects the interests screen to the repository, the updater and the event bus. Attaching a view
 * shows the repository's option list and, when it is not empty, registers for bus events. Saving
 * converts the chosen options to API names, hands them to the updater and shows a loading state.
 * Outcomes arrive later as events on the main thread; each handler hides loading and shows invalid
 * input, an error or the profile-updated state. Every view call is guarded by hasView, since the
 * view may have been detached by then.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;
import no.dravanor.loyaltyapp.components.base.WeakViewPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterestsPresenterImpl extends WeakViewPresenter<InterestsView> implements InterestsPresenter {
    private InterestsRepository repository;

    private InterestsUpdater updater;

    private EventBus eventBus;

    public InterestsPresenterImpl(InterestsRepository repository, InterestsUpdater updater,
                                  EventBus eventBus) {
        this.repository = repository;
        this.updater = updater;
        this.eventBus = eventBus;
    }

    @Override
    public void loadInterests() { }

    @Override
    public void saveInterests(List<InterestOption> newInterests) {
        if (hasView()) {
            // Only API names are sent; a null list throws in toApiNameList.
            ProfileInterests interests = new ProfileInterests(InterestOption.toApiNameList(newInterests));
            this.updater.save(interests);
            getView().showLoading();
        }
    }

    @Override
    public void attachView(InterestsView view) {
        super.attachView(view);
        // The view receives getSelectedInterests, the full sorted option list from the schema, not
        // only the saved ones.
        getView().showAvailableInterests(this.repository.getSelectedInterests());

        // With no options there is nothing to choose, so the screen is told the profile is done
        // and no bus registration happens.
        if (repository.getSelectedInterests().isEmpty()) {
            getView().onProfileUpdated();
        } else {
            this.eventBus.register(this);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        this.eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterestsUpdater.InvalidInterestsEvent event) {
        if (hasView()) {
            getView().hideLoading();
            getView().showInvalidInterests();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterestsUpdater.SaveFailedEvent event) {
        if (hasView()) {
            getView().hideLoading();
            getView().showError(event.error);
        }
    }

    /**
     * Posted by the repository once a successful save has been recorded, so this ends the loading
     * state started in saveInterests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterestsRepository.SavedInterestsChangedEvent event) {
        if (hasView()) {
            getView().hideLoading();
            getView().onProfileUpdated();
        }
    }
}
