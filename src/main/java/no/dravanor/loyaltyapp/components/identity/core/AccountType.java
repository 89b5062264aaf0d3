/*
 * Two account kinds, plus a Companion singleton whose fromString maps a name to a kind and falls
 * back to MSISDN.
 */
package no.dravanor.loyaltyapp.components.identity.core;

public enum  AccountType {
    MSISDN,
    EMAIL;

    public static final Companion Companion = new Companion();

    public  static final class Companion {

        private Companion() {}

        public final AccountType fromString(String enumString) {
            try {

                // Matches the exact, case-sensitive name, so "email", unknown names and null all
                // yield MSISDN.
                return AccountType.valueOf(enumString);
            } catch(Exception e) {
                return AccountType.MSISDN;
            }
        }
    }


}
