/*
 * Bridges the dialog and the interactor. requestReset forwards the email, and the outcome comes
 * back as an event on the shared EventBus, which each onEvent handler maps to one
 * PasswordResetView call on the main thread. The presenter is subscribed only while a view is
 * attached, so events posted after detachView are not received here.
 */
package no.dravanor.loyaltyapp.components.identity.login.passwordreset;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PasswordResetPresenterImpl implements PasswordResetPresenter {

    private final PasswordResetInteractor interactor;
    private final EventBus eventBus;
    private PasswordResetView view;

    public PasswordResetPresenterImpl(PasswordResetInteractor interactor, EventBus eventBus) {

        this.interactor = interactor;
        this.eventBus = eventBus;
    }

    private boolean hasView() {
        return view != null;
    }

    @Override
    public void detachView() {
        // Leaves the bus too, so that the next attachView registers again.
        view = null;
        eventBus.unregister(this);
    }

    @Override
    public void requestReset(String email) {
        interactor.requestReset(email);
    }

    @Override
    public void attachView(PasswordResetView view) {
        this.view = view;
        // Calls to attachView must alternate with detachView, because greenrobot EventBus throws
        // if the same subscriber registers twice.
        eventBus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PasswordResetInteractor.InvalidEmailEvent event) {
        // hasView guards against an event delivered after the view has been cleared.
        if (hasView()) {
            view.showInvalidEmail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PasswordResetInteractor.MemberNotFoundEvent event) {
        if (hasView()) {
            view.showMemberNotFound();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PasswordResetInteractor.FailureEvent event) {
        if (hasView()) {
            view.showError(event.error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PasswordResetInteractor.SuccessEvent event) {
        if (hasView()) {
            view.showSuccess();
        }
    }
}
