/*
 * Drives the login screen in two steps. login parses the typed number, keeps the password and asks
 * the AccountResolver to look the account up; the resolver's events then move the view to an
 * error, the password input or the chosen account. register parses the number again and starts the
 * password login through LoginFlow, whose error and profile events update the view. Events arrive
 * only between attachView and detachView, and each handler checks hasView before it touches the
 * view.
 */
package no.dravanor.loyaltyapp.components.identity.login.flow;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;
import no.dravanor.loyaltyapp.components.identity.login.LoginView;
import no.dravanor.loyaltyapp.components.identity.model.LoginCredentials;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter extends WeakViewPresenter<LoginView> implements no.dravanor.loyaltyapp.components.identity.login.LoginPresenter {

    private final PhoneNumberParser msisdnValidator;
    private final LoginFlow loginInteractor;
    private final AccountResolver accountResolver;
    private final EventBus eventBus;
    private final AnalyticsTracker analytics;
    /**
     * Set once in the constructor; decides whether AccountSelectedEvent also shows the password
     * input.
     */
    private boolean rememberMe;
    /**
     * Stays null until login() parses a valid number while a view is attached; register does
     * nothing while it is null.
     */
    private String password;

    public LoginPresenter(PhoneNumberParser msisdnValidator, LoginFlow loginInteractor,
                          AccountResolver accountResolver,
                          EventBus eventBus, AnalyticsTracker analytics, boolean rememberMe)
    {
        this.msisdnValidator = msisdnValidator;
        this.loginInteractor = loginInteractor;
        this.accountResolver = accountResolver;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.rememberMe = rememberMe;
    }

    @Override
    public void onStart() {
        if (hasView()) {
            getView().onLoginStarted();
        }
    }

    @Override
    public void onStop() {
        if (hasView()) {
            analytics.trackLoginStopped();
            getView().onLoginStopped();
        }
    }

    @Override
    public void login(String msisdn, String password) {
        // Null means the number did not parse. Parsing runs even with no view, but the result is
        // acted on only while a view is attached.
        AccountDetails account = msisdnValidator.parseNumberWithRegion(msisdn, password);
        if (hasView()) {
            if (account != null) {
                getView().showProgress();
                // Saved before the lookup so that a later register call can go ahead.
                this.password = password;
                accountResolver.resolveAccount(account);
            } else {
                // An empty field gets its own message; any other text that fails to parse gets the
                // invalid-number message.
                if (msisdn.isEmpty()) {
                    getView().showEmptyPhoneNumberError();
                } else {
                    getView().showInvalidPhoneNumberError();
                }
            }
        }
    }

    @Override
    public void register(String msisdn, String password) {
        if (this.password == null) {
            return;
        }
        // The value stored by the last login() call is reused for parsing
        AccountDetails account = msisdnValidator.parseNumberWithRegion(msisdn, this.password);
        if (hasView()) {
            if (account != null) {
                LoginCredentials credentials = new LoginCredentials(account, password);
                // When the flow is LoginInteractor, it copies this false into ProfileLoadedEvent,
                // so the handler for that event goes on to update the view.
                loginInteractor.startLogin(credentials, false);
                getView().showProgress();
            } else {
                getView().showInvalidPhoneNumberError();
            }
        }
    }

    @Override
    public void attachView(LoginView view) {
        analytics.trackLoginOpened();
        super.attachView(view);
        // The presenter registers on the bus after the view is attached, and detachView
        // unregisters it, so the handlers run only during that span.
        eventBus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        eventBus.unregister(this);
        analytics.clear();
    }

    @Override
    public void onDestroy() {
        getView().setPhoneNumberPatterns(this.msisdnValidator.getPatterns(), this.msisdnValidator.getDefaultPattern());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlow.LoginSuccessEvent event) {
        if (hasView()) {
            analytics.clear();
            getView().hideProgress();
            getView().onLoginSucceeded();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlow.LoginErrorEvent event) {
        if (hasView()) {
            getView().hideProgress();
            getView().showError(event.error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlow.ProfileLoadedEvent event) {
        // The member is tracked before any check, so the login counts in analytics even when
        // rememberMe is set or no view is attached.
        analytics.trackMemberLoggedIn(event.memberId);
        if (event.rememberMe) {
            return;
        }
        if (hasView()) {
            getView().hideProgress();
            // A false flag shows the unverified state instead of the loaded profile.
            if (event.verifiedMsisdn) {
                getView().onProfileLoaded();
            } else {
                getView().showUnverifiedState();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountResolver.AccountConflictEvent event) {
        if (hasView()) {
            getView().hideProgress();
            getView().showInvalidPhoneNumberError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountResolver.AccountSuccessEvent event) {
        if (hasView()) {
            getView().hideProgress();
            // This event follows a successful one-time-password request, so the view shows the
            // password field and is told a password was sent.
            getView().showPasswordInput();
            getView().onPasswordSent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountResolver.AccountFailureEvent event) {
        if (hasView()) {
            getView().hideProgress();
            getView().showError(event.error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountResolver.AccountSelectedEvent event) {
        if (hasView()) {
            getView().hideProgress();
            getView().showAccount(event.account);
            // A selected account opens the password input only when rememberMe was passed to the
            // constructor.
            if (rememberMe) {
                getView().showPasswordInput();
            }
        }
    }

}
