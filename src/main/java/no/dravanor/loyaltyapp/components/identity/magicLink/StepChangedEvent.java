/*
 * Immutable event carrying the step number for MagicLinkStepPresenter to show;
 * MagicLinkSecondPresenter posts it with 3.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

public final class StepChangedEvent
{
    private final int step;

    public StepChangedEvent(int step)
    {
        this.step = step;
    }

    public final int getStep()
    {
        return step;
    }
}
