/*
 * Completes a login from a magic link. setEmail takes one address, pairs it with the address saved
 * earlier in EnqueuedMagicLinkStorage and starts the login flow with both, while start repeats
 * that attempt with the values already held. If either address is missing, the view shows the
 * missing-email message and the email entry instead. Results arrive as event bus events only
 * between register and unregister: errors go to showError, and a loaded profile is tracked and
 * shown as success.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.base.SubscribingPresenter;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.model.LoginCredentials;

public final class MagicLinkEmailPresenter extends SubscribingPresenter<MagicLinkEmailView>
{

    private final LoginFlow loginInteractor;
    private final AnalyticsTracker analytics;
    private final EnqueuedMagicLinkStorage enqueuedMagicLinkStorage;
    private final EventBus eventBus;

    /**
     * Null until setEmail; login treats null as missing.
     */
    private String email;
    /**
     * Reloaded from storage on every setEmail call, not on start.
     */
    private String storedEmail;

    public MagicLinkEmailPresenter(LoginFlow loginInteractor, AnalyticsTracker analytics,
                                   EnqueuedMagicLinkStorage enqueuedMagicLinkStorage, EventBus eventBus)
    {
        Intrinsics.checkParameterIsNotNull(loginInteractor, "loginInteractor");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        Intrinsics.checkParameterIsNotNull(enqueuedMagicLinkStorage, "enqueuedMagicLinkStorage");
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");

        this.loginInteractor = loginInteractor;
        this.analytics = analytics;
        this.enqueuedMagicLinkStorage = enqueuedMagicLinkStorage;
        this.eventBus = eventBus;
    }

    private final void login()
    {
        // Both addresses are needed; for example a stored address with no passed one still takes
        // this branch.
        if (this.email == null || this.storedEmail == null)
        {
            // Every view call is guarded because getView can return null when no view is attached.
            MagicLinkEmailView view = getView();

            if (view != null)
            {
                view.showMissingEmail();
            }

            MagicLinkEmailView entryView = getView();

            if (entryView != null)
            {
                entryView.showEmailEntry();
            }
        }
        else
        {
            MagicLinkEmailView view = getView();

            if (view != null)
            {
                view.showLoading();
            }

            // The stored address goes first and the passed one second in the credentials.
            this.loginInteractor.startLogin(new LoginCredentials(storedEmail, this.email), false);
        }
    }

    public final void start()
    {
        this.login();
    }

    public final void setEmail(String email)
    {
        this.email = email;
        // Storage is read before login so the check there sees both values.
        this.storedEmail = this.enqueuedMagicLinkStorage.getEmail();

        this.login();
    }

    public final void register()
    {
        this.eventBus.register(this);
    }

    public final void unregister()
    {
        this.eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoginFlow.LoginSuccessEvent event)
    {
        Intrinsics.checkParameterIsNotNull(event, "event");

        // With no view attached the event is dropped, as in the error handler.
        if (this.hasView())
        {
            analytics.clear();

            MagicLinkEmailView view = this.getView();

            if (view == null)
            {
                Intrinsics.throwNpe();
            }

            view.showEmailEntry();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoginFlow.LoginErrorEvent event)
    {
        Intrinsics.checkParameterIsNotNull(event, "event");

        if (this.hasView())
        {
            MagicLinkEmailView view = this.getView();

            if (view == null)
            {
                Intrinsics.throwNpe();
            }

            view.showError(event.error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoginFlow.ProfileLoadedEvent event)
    {
        Intrinsics.checkParameterIsNotNull(event, "event");

        // Tracking happens before the view check, so the member id is recorded even with no view
        // attached.
        analytics.trackMemberLoggedIn(event.memberId);

        if (this.hasView())
        {
            MagicLinkEmailView view = this.getView();

            if (view == null)
            {
                Intrinsics.throwNpe();
            }

            view.showLoginSuccess();
        }
    }
}
