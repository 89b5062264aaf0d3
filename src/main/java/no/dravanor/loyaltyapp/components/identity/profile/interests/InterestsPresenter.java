/*
 * Presenter behind the interests picker. It stores the available entries and the selection, and
 * pushes them to the view when asked. While a view is attached it is registered on the EventBus.
 * saveSelection sends the selection to the attributes repository and shows progress. The
 * repository's InvalidRequest, Failure or Success events later arrive on the main thread; each
 * handler hides progress and reports the outcome to the view.
 */
package no.dravanor.loyaltyapp.components.identity.profile.interests;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.AttributesContract;
import no.dravanor.loyaltyapp.components.identity.registration.InterestsPresenterContract;
import no.dravanor.loyaltyapp.components.identity.registration.InterestsView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterestsPresenter extends WeakViewPresenter<InterestsView> implements InterestsPresenterContract {

    private EventBus eventBus;
    private AttributesContract profileRepository;
    /**
     * Both lists are plain references set by showEntries and setSelected; they stay null until
     * those calls happen.
     */
    private List<ProfileAttribute> entries, selection;

    public InterestsPresenter(AttributesContract profileRepository, EventBus eventBus) {
        this.profileRepository = profileRepository;
        this.eventBus = eventBus;
    }

    @Override
    public void submitSelection() {
        // Sends whatever setSelected stored last, so setSelected must come first or the view
        // receives null.
        if (hasView()) getView().setSelected(selection);
    }

    @Override
    public void saveSelection(String name, List<ProfileAttribute> selection) {
        // The update is sent only while a view is attached, so a detached presenter sends nothing.
        if (hasView()) {
            profileRepository.update(name, selection);
            getView().showProgress();
        }

    }

    @Override
    public void showEntries(List<ProfileAttribute> entries) {
        this.entries = entries;
        if (hasView()) getView().showEntries(this.entries);
    }

    @Override
    public void attachView(InterestsView view) {
        super.attachView(view);
        // Registration follows super.attachView so the view is already attached when EventBus
        // hands over pending sticky events during register.
        eventBus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Unregistering stops delivery while detached. Sticky events stay posted and are replayed
        // on the next register.
        eventBus.unregister(this);
    }

    @Override
    public void setSelected(List<ProfileAttribute> selection) {
        this.selection = selection;
    }

    /**
     * Because the subscription is sticky, an outcome posted while no view was attached is
     * delivered once a view attaches and registers again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(AttributesContract.InvalidRequest event) {
        if (hasView()) {
            getView().hideProgress();
            getView().showInvalidInterests();
        }
    }

    /**
     * Shows the error carried by the Failure event after restoring the submit button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(AttributesContract.Failure event) {
        if (hasView()) {
            getView().hideProgress();
            getView().showError(event.error);
        }
    }

    /**
     * onProfileUpdated lets the view confirm the update and notify its picker listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(AttributesContract.Success event) {
        if (hasView()) {
            getView().hideProgress();
            getView().onProfileUpdated();
        }
    }


}
