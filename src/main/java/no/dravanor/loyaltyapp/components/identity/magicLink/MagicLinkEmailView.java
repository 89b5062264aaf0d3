/*
 * Screen callbacks MagicLinkEmailPresenter uses for loading, email entry, missing email, errors
 * and login success.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import no.dravanor.loyaltyapp.components.base.MvpView;

public interface MagicLinkEmailView extends MvpView
{
    void showLoading();
    void showEmailEntry();
    void showMissingEmail();
    void showError(Throwable throwable);
    void showLoginSuccess();
}
