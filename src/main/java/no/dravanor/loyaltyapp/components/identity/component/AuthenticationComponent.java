/*
 * Declares what the login, magic-link and phone-number verification screens can ask for: six
 * presenter getters that take no arguments, and eight inject overloads, each taking one activity,
 * fragment or dialog whose injected fields the implementing component fills.
 */
package no.dravanor.loyaltyapp.components.identity.component;

import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;

public interface AuthenticationComponent {
  /**
   * The implementing component decides whether repeated calls to a getter share one presenter or
   * create new ones.
   */
  no.dravanor.loyaltyapp.components.identity.login.LoginPresenter loginPresenter();

  no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStepPresenter magicLinkPresenter();

  no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkSecondPresenter magicLinkLoginPresenter();

  no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkEmailPresenter magicLinkVerifier();

  no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter verifyMsisdnPresenter();

  no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkPresenter verifyMsisdnLinkPresenter();

  /**
   * Java picks the overload at compile time from the argument's declared type, so a caller must
   * pass the concrete screen type listed here.
   */
  void inject(LoginActivity activity);

  void inject(MagicLinkActivity activity);

  void inject(no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkFragment fragment);

  void inject(no.dravanor.loyaltyapp.components.identity.magicLink.EmailMagicLinkFragment fragment);

  void inject(LoginWithMagicLinkActivity activity);

  void inject(VerifyMsisdnActivity activity);

  void inject(VerifyMsisdnLinkActivity activity);

  void inject(no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetDialogFragment dialog);
}
