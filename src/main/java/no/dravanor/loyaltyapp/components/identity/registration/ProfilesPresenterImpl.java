/*
 * Presents an attribute picker. It caches and shows the offered entries, and it keeps the pending
 * choice from setSelected until submitSelection pushes it to the view. saveSelection posts an
 * AttributesContract.Success event, which the registration presenter stores for each field. While
 * a view is attached, the presenter is registered on the event bus and turns invalid-request and
 * failure events into hidden progress plus an error.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.AttributesContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfilesPresenterImpl extends WeakViewPresenter<InterestsView> implements InterestsPresenterContract {
    private EventBus eventBus;
    private List<ProfileAttribute> profiles;
    private List<ProfileAttribute> pendingProfiles;


    public ProfilesPresenterImpl(EventBus eventBus) {
        super();
        this.eventBus = eventBus;
    }

    /**
     * pendingProfiles is null until setSelected has been called, and in that case the view
     * receives null.
     */
    @Override
    public void submitSelection() {
        if (hasView()) {
            getView().setSelected(pendingProfiles);
        }
    }

    /**
     * The view is told first and then the Success event is posted, but only while a view is
     * attached; with no view, nothing is posted.
     */
    @Override
    public void saveSelection(String id, List<ProfileAttribute> selections) {
        if (hasView()) {
            getView().onProfileUpdated();
            eventBus.post(new AttributesContract.Success(id, selections));
        }
    }

    @Override
    public void showEntries(List<ProfileAttribute> profiles) {
        this.profiles = profiles;
        if (hasView()) {
            getView().showEntries(this.profiles);
        }
    }

    /**
     * The view first gets an empty list, so it starts blank until showEntries supplies data.
     * EventBus rejects a second registration of the same subscriber, so attachView and detachView
     * must alternate.
     */
    @Override
    public void attachView(InterestsView view) {
        super.attachView(view);
        getView().showEntries(new ArrayList<ProfileAttribute>());
        eventBus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        eventBus.unregister(this);
    }

    @Override
    public void setSelected(List<ProfileAttribute> profiles) {
        this.pendingProfiles = profiles;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttributesContract.InvalidRequest event) {
        if (hasView()) {
            getView().hideProgress();
            getView().showInvalidInterests();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttributesContract.Failure event) {
        if (hasView()) {
            getView().hideProgress();
            getView().showError(event.error);
        }
    }
}
