/*
 * Callbacks the send-link presenter uses to swap between loading and content and to report an
 * error.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import no.dravanor.loyaltyapp.components.base.MvpView;

public interface MagicLinkSecondView extends MvpView
{
    void showLoading();
    void showContent();
    void showError(Throwable throwable);
}
