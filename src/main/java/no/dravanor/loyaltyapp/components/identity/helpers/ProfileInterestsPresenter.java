/*
 * Presenter for the profile interests screen. It links the view to an InterestsRepository for
 * reads and an InterestsUpdater for saves, and the results of a save come back as EventBus events.
 * Attaching shows the options and registers for those events; the subscriptions are sticky, so the
 * last event of each type is delivered on registration. Starting a save shows loading, and a
 * saved, invalid or failed event hides it again. Every handler runs on the main thread and checks
 * hasView before touching the view.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProfileInterestsPresenter extends WeakViewPresenter<InterestsView> implements InterestsPresenter {
    private EventBus eventBus;
    private InterestsRepository loadInteractor;
    private InterestsUpdater saveInteractor;
    private ProfileView profileRefresher;

    public ProfileInterestsPresenter(InterestsRepository loadInteractor, InterestsUpdater saveInteractor, EventBus eventBus, ProfileView profileRefresher) {
        this.loadInteractor = loadInteractor;
        this.saveInteractor = saveInteractor;
        this.eventBus = eventBus;
        this.profileRefresher = profileRefresher;
    }

    @Override
    public void loadInterests() {
        if (hasView()) {
            getView().showSelectedInterests(this.loadInteractor.getSavedInterests());
        }
    }

    @Override
    public void saveInterests(List<InterestOption> interests) {
        // Without a view the save is not started.
        if (hasView()) {
            // Only the API names are sent, and the outcome arrives later as one of the events
            // handled below.
            this.saveInteractor.save(new ProfileInterests(InterestOption.toApiNameList(interests)));
            getView().showLoading();
        }
    }

    @Override
    public void attachView(InterestsView view) {
        super.attachView(view);
        // getView works here because the view was attached first. Registration comes after, so a
        // sticky event replayed on registration finds the options already shown.
        getView().showAvailableInterests(this.loadInteractor.getSelectedInterests());
        this.eventBus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Unregistering stops any further events from reaching the detached presenter.
        this.eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(InterestsUpdater.InvalidInterestsEvent ev) {
        if (hasView()) {
            getView().hideLoading();
            getView().showInvalidInterests();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(InterestsUpdater.SaveFailedEvent ev) {
        if (hasView()) {
            getView().hideLoading();
            getView().showError(ev.error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(InterestsUpdater.SessionExpiredEvent ev) {
        if (hasView()) {
            getView().onSessionExpired();
        }
        // The profile is refreshed even when no view is attached.
        this.profileRefresher.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(InterestsRepository.SelectedInterestsChangedEvent ev) {
        if (hasView()) {
            getView().showAvailableInterests(ev.interests);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(InterestsRepository.SavedInterestsChangedEvent ev) {
        if (hasView()) {
            getView().hideLoading();
            getView().onProfileUpdated();
            getView().showSelectedInterests(ev.interests);
        }
    }
}
