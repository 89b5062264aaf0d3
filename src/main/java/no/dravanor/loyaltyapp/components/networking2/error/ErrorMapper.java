/*
 * Maps a network failure to a message for the user. It checks the failure's type in a fixed order,
 * and for HTTP errors it also checks the status code. A failure of any other type is thrown back
 * as UnsupportedErrorException.
 */
package no.dravanor.loyaltyapp.components.networking2.error;

import android.content.Context;

import java.io.IOException;

import no.dravanor.loyaltyapp.components.networking2.NetworkErrorResources;
import no.dravanor.loyaltyapp.components.networking2.NetworkUnavailableException;
import retrofit2.HttpException;

/**
 * Turns a failure of a network call into a message for the user.
 */
public class ErrorMapper {

    private final Context context;

    public ErrorMapper(Context context) {
        this.context = context;
    }

    /**
     * No network before the call, a connection that failed, or an HTTP error status each get their
     * message; anything else is unsupported.
     */
    public String map(Throwable throwable) throws UnsupportedErrorException {
        // Checked before IOException, so this failure keeps its own message even if it is an
        // IOException subclass.
        if (throwable instanceof NetworkUnavailableException) {
            return context.getString(NetworkErrorResources.Strings.network_unavailable_error);
        }
        if (throwable instanceof IOException) {
            return context.getString(NetworkErrorResources.Strings.no_internet_connection);
        }
        if (throwable instanceof HttpException) {
            // Only the status code picks the text; the response body is never read.
            return context.getString(messageForStatus(((HttpException) throwable).code()));
        }
        throw new UnsupportedErrorException(throwable);
    }

    private static int messageForStatus(int code) {
        // The order matters: 401 and 503 are tested before the 4xx and 5xx ranges. For example,
        // 503 gives unavailable_error, 500 gives internal_error, 404 gives network_api_error and
        // 302 gives unexpected_error.
        if (code == 401) {
            return NetworkErrorResources.Strings.unauthorized_error;
        }
        if (code == 503) {
            return NetworkErrorResources.Strings.unavailable_error;
        }
        if (code >= 500) {
            return NetworkErrorResources.Strings.internal_error;
        }
        if (code >= 400) {
            return NetworkErrorResources.Strings.network_api_error;
        }
        return NetworkErrorResources.Strings.unexpected_error;
    }
}
