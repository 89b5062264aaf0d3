/*
 * Defines how an account is looked up from parsed phone details, and the four events an
 * implementation posts on the event bus to report the outcome: conflict, selected account, failure
 * or success. Callers learn the result from these events, not from a return value.
 */
package no.dravanor.loyaltyapp.components.identity.login.flow;

import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;

public interface AccountResolver {

    void resolveAccount(AccountDetails accountDetails);

    class AccountConflictEvent {
        public final AccountDetails account;

        public AccountConflictEvent(AccountDetails accountDetails) {
            account = accountDetails;
        }
    }

    class AccountSelectedEvent {
        public final AccountDetails account;

        public AccountSelectedEvent(AccountDetails accountDetails) {
            account = accountDetails;
        }
    }

    class AccountFailureEvent {
        public final Throwable error;

        public AccountFailureEvent(Throwable throwable) {
            error = throwable;
        }
    }

    class AccountSuccessEvent {
        public final AccountDetails account;

        public AccountSuccessEvent(AccountDetails accountDetails) {
            account = accountDetails;
        }
    }
}
