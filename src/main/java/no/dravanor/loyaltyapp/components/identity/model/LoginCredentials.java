/*
 * Immutable login input in one of two modes: email and password, or account details and password.
 * loginMode tells which of email and msisdn is set, and the other is null.
 */
package no.dravanor.loyaltyapp.components.identity.model;

import no.dravanor.loyaltyapp.components.identity.LoginMode;
import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;

public class LoginCredentials {
    public final String email;

    public final LoginMode loginMode;

    public final AccountDetails msisdn;

    public final String password;

    public LoginCredentials(String email, String password) {
        this.email = email;
        this.password = password;
        this.msisdn = null;
        this.loginMode = LoginMode.Email;
    }

    public LoginCredentials(AccountDetails msisdn, String password) {
        this.email = null;
        this.msisdn = msisdn;
        this.password = password;
        this.loginMode = LoginMode.Msisdn;
    }
}
