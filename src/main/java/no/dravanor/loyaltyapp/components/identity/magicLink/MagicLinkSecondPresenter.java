/*
 * Drives the send-link step: sendMagicLink shows loading and hands the email to the interactor,
 * and the outcome returns as event bus events that arrive only between start and stop. An error
 * event restores the content and shows the error. An email event restores the content, saves the
 * event's email in EnqueuedMagicLinkStorage for the login step, and posts StepChangedEvent(3) so
 * MagicLinkStepPresenter moves on.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import no.dravanor.loyaltyapp.components.base.SubscribingPresenter;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;

public final class MagicLinkSecondPresenter extends SubscribingPresenter<MagicLinkSecondView>
{

    private final EventBus eventBus;
    private final MagicLinkContract interactor;
    /**
     * Written here, read later by MagicLinkEmailPresenter.
     */
    private final EnqueuedMagicLinkStorage enqueuedMagicLinkStorage;

    public MagicLinkSecondPresenter(EventBus eventBus, MagicLinkContract interactor,
                                    EnqueuedMagicLinkStorage enqueuedMagicLinkStorage)
    {
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        Intrinsics.checkParameterIsNotNull(enqueuedMagicLinkStorage, "enqueuedMagicLinkStorage");

        this.eventBus = eventBus;
        this.interactor = interactor;
        this.enqueuedMagicLinkStorage = enqueuedMagicLinkStorage;
    }

    /**
     * Called from the fragment's onResume; the content is shown before registering, so a pending
     * loading state is replaced whenever the screen resumes.
     */
    public final void start()
    {
        MagicLinkSecondView view = this.getView();

        if (view != null)
        {
            view.showContent();
        }

        this.eventBus.register(this);
    }

    public final void sendMagicLink(String email)
    {
        Intrinsics.checkParameterIsNotNull(email, "email");
        MagicLinkSecondView view = this.getView();

        if (view != null)
        {
            view.showLoading();
        }

        this.interactor.sendMagicLink(email);
    }

    /**
     * Paired with start and called from onPause, so no events reach this presenter while the
     * screen is paused.
     */
    public final void stop()
    {
        this.eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(MagicLinkContract.MagicLinkSentEvent event)
    {
        Intrinsics.checkParameterIsNotNull(event, "event");
        MagicLinkSecondView contentView = this.getView();

        if (contentView != null)
        {
            contentView.showContent();
        }

        MagicLinkSecondView view = this.getView();

        if (view != null)
        {
            view.showError(new Throwable());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(MagicLinkContract.MagicLinkErrorEvent event)
    {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // The view is fetched again for each call, and each call is skipped when no view is
        // attached.
        MagicLinkSecondView contentView = this.getView();

        if (contentView != null)
        {
            contentView.showContent();
        }

        MagicLinkSecondView view = this.getView();

        if (view != null)
        {
            view.showError(event.getError());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(MagicLinkContract.MagicLinkEmailEvent event)
    {
        Intrinsics.checkParameterIsNotNull(event, "event");
        MagicLinkSecondView view = this.getView();

        if (view != null)
        {
            view.showContent();
        }

        EnqueuedMagicLinkStorage storage = this.enqueuedMagicLinkStorage;
        String email = event.getEmail();

        // An event without an email throws here, before anything is saved or the step changes.
        if (email == null)
        {
            Intrinsics.throwNpe();
        }

        storage.setEmail(email);

        // Posted on the same bus after saving, so the stored email is already written when the
        // step presenter reacts.
        this.eventBus.post(new StepChangedEvent(3));
    }
}
