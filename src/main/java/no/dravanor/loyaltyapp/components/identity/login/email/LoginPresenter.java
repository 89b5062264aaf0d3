/*
 * Drives the login screen. It validates the typed email, shows progress and starts either the
 * email check through LoginEvents.setEmail or a password login through LoginFlow.startLogin, then
 * reacts to the events these post on the EventBus. It is registered on the bus only between
 * attachView and detachView. Each handler touches the view only when hasView() reports one
 * attached, so events that arrive with no view do nothing, apart from the analytics call in the
 * profile handler.
 */
package no.dravanor.loyaltyapp.components.identity.login.email;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.login.LoginView;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.model.LoginCredentials;
import no.dravanor.loyaltyapp.components.identity.validation.EmailValidator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter extends WeakViewPresenter<LoginView> implements no.dravanor.loyaltyapp.components.identity.login.LoginPresenter {
    private final EventBus eventBus;
    private final AnalyticsTracker analytics;
    private final LoginFlow loginManager;
    private final LoginEvents listener;
    private final EmailValidator validator = new EmailValidator();

    public LoginPresenter(final LoginFlow loginFlow, final LoginEvents listener,
                          final EventBus eventBus, final AnalyticsTracker analyticsTracker) {
        this.loginManager = loginFlow;
        this.listener = listener;
        this.eventBus = eventBus;
        this.analytics = analyticsTracker;
    }

    @Override
    public void onStart() {
        if (hasView())
            getView().focusEmailInput();
    }

    @Override
    public void login(final String email, final String password) {
        if (hasView()) {
            // The empty check runs before validation, so a null or empty email shows the
            // empty-email error and never reaches the validator.
            if(email==null || email.isEmpty()) {
                getView().showEmptyEmailError();
                return;
            }
            if(!validator.isValid(email)) {
                getView().showInvalidEmailError();
                return;
            }

            // Progress stays visible until one of the email-check event handlers below hides it.
            getView().showProgress();
            listener.setEmail(email);
        }
    }

    @Override
    public void attachView(LoginView view) {
        analytics.trackLoginOpened();
        // The view is attached before registering, so an event delivered right after registration
        // already finds a view.
        super.attachView(view);
        eventBus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // After this, no handler here is called, so events still in flight from the email check or
        // the login flow no longer reach the screen.
        eventBus.unregister(this);
        analytics.clear();
    }

    @Override
    public void onStop() {
        if (hasView()) {
            analytics.trackLoginStopped();
            getView().closeScreen();
        }
    }

    @Override
    public void register(final String email, final String password) {
        if (hasView()) {
            if(email==null || email.isEmpty()) {
                getView().showEmptyCredentialsError();
                return;
            }
            // Always passes rememberMe as false, so the ProfileLoadedEvent handler then chooses
            // between the start screen and the unverified state.
            loginManager.startLogin(new LoginCredentials(email, password), false);
            getView().showProgress();
        }
    }

    @Override
    public void onDestroy() {
        getView().cleanUp();
    }

    ////////// Receive Events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoginEvents.CanLoginEvent event) {
        // ThreadMode.MAIN makes EventBus deliver each of these handlers on the Android main
        // thread, where the view methods are called.
        if (hasView()) {
            getView().hideProgress();
            // Only re-enables input; no navigation happens for an email that can log in.
            getView().enableEmailInput();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoginEvents.NewMemberEvent event) {
        if (hasView()) {
            getView().hideProgress();
            getView().showNewMember(event.email);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoginEvents.EmailExistsEvent event) {
        if (hasView()) {
            getView().hideProgress();
            getView().showEmailExists(event.email);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoginEvents.ErrorEvent event) {
        if (hasView()) {
            getView().hideProgress();
            getView().showError(event.error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoginEvents.ResetEvent event) {
        if (hasView()) {
            getView().hideProgress();
            getView().clearEmailInput();
            getView().enableEmailInput();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoginFlow.LoginSuccessEvent event) {
        if (hasView()) {
            // LoginTask posts this from onUnauthorized; the view then asks whether to remember the
            // login.
            analytics.clear();
            getView().hideProgress();
            getView().askRememberMe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoginFlow.LoginErrorEvent event) {
        // Login failures from LoginFlow use the same error display as the email check's
        // ErrorEvent.
        if (hasView()) {
            getView().hideProgress();
            getView().showError(event.error);
        }
    }

    /**
     * The member id goes to analytics even with no view attached. With rememberMe the progress
     * indicator stays up because the view continues the flow; otherwise progress is hidden and the
     * start screen opens, or the verification of a number that is not verified.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoginFlow.ProfileLoadedEvent event) {
        analytics.trackMemberLoggedIn(event.memberId);
        if (event.rememberMe) {
            if (hasView()) {
                getView().continueWithRememberMe();
            }
        }
        else if (hasView()) {
            getView().hideProgress();
            if (event.verifiedMsisdn) {
                getView().openStartScreen();
            } else {
                getView().showUnverifiedState();
            }
        }
    }

}
