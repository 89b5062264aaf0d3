/*
 * Holds the current step number, starting at 1, and has the view show it. A StepChangedEvent sets
 * the step directly, and back presses lower it until step 1, where the view closes instead.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import no.dravanor.loyaltyapp.components.base.SubscribingPresenter;

public final class MagicLinkStepPresenter extends SubscribingPresenter<MagicLinkStepView>
{
    /**
     * Back presses never take it below 1, but an event can set any value.
     */
    private int step;
    private final EventBus eventBus;

    public MagicLinkStepPresenter(EventBus eventBus)
    {
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");

        this.eventBus = eventBus;
        this.step = 1;
    }

    public final void start()
    {
        eventBus.register(this);

        MagicLinkStepView view = getView();

        if (view != null)
        {
            view.showStep(this.step);
        }
    }

    public final void stop()
    {
        eventBus.unregister(this);
    }

    public final void onBackPressed()
    {
        if (this.step > 1)
        {
            MagicLinkStepView view = getView();

            if (view != null)
            {
                // Changed only when a view is attached: from step 3, two presses give 2 then 1,
                // and a third press closes.
                this.step--;

                view.showStep(this.step);
            }
        }
        else
        {
            MagicLinkStepView view = getView();

            if (view != null)
            {
                view.close();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(StepChangedEvent event)
    {
        Intrinsics.checkParameterIsNotNull(event, "event");

        this.step = event.getStep();

        MagicLinkStepView view = getView();

        if (view != null)
        {
            view.showStep(event.getStep());
        }
    }
}
