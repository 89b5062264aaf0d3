/*
 * Callbacks to show a numbered step of the flow or close it.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import no.dravanor.loyaltyapp.components.base.MvpView;

public interface MagicLinkStepView extends MvpView
{
    void showStep(int fragmentNumber);
    void close();
}
