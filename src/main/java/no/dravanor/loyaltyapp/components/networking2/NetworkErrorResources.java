/*
 * Groups the Android string resource IDs for network error messages as named int constants, so
 * callers can refer to each message by name.
 */
package no.dravanor.loyaltyapp.components.networking2;

public final class NetworkErrorResources {

    public static final class Strings {
        public static final int network_api_error = 2131689703;
        public static final int no_internet_connection = 2131689709;
        public static final int network_unavailable_error = 2131689704;
        public static final int internal_error = 2131689684;
        public static final int unauthorized_error = 2131689834;
        public static final int unavailable_error = 2131689835;
        public static final int unexpected_error = 2131689836;
    }
}
