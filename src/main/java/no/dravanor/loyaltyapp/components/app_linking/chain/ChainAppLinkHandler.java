package no.dravanor.loyaltyapp.components.app_linking.chain;

import android.net.Uri;

import java.util.Collection;

import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMatcher;
import no.dravanor.loyaltyapp.components.app_linking.deeplink2.LastResortAppLinkHandler;
import no.dravanor.loyaltyapp.components.app_linking.deeplink2.LauncherAppLinkHandler;

/**
 * Handler for deep links.
 */
public class ChainAppLinkHandler<T extends Runnable> implements UriMapper<T> {

    private final Collection<UriMapper<T>> handlers;
    private final UriMatcher matcher;

    /**
     * Validation runs before anything is stored, so a chain without a fallback handler fails at
     * construction, not at the first unmatched uri.
     */
    public ChainAppLinkHandler(Collection<UriMapper<T>> handlers, UriMatcher matcher) {
        validateHandlers(handlers);

        this.handlers = handlers;
        this.matcher = matcher;
    }

    /**
     * It is required to have a launcher app link handler on the end of your handlers chain to open the app
     * if non of the remaining handlers recognizes a particular uri.
     * @param handlers collection of uri handlers
     * @throws RuntimeException if the collection contains neither {@link LauncherAppLinkHandler}
     * nor {@link LastResortAppLinkHandler}
     */
    private void validateHandlers(Collection<UriMapper<T>> handlers) throws RuntimeException {
        // Only the presence of a fallback is checked, not its position. Any handler placed after a
        // LauncherAppLinkHandler is never reached, because that handler never returns null.
        boolean hasLauncherHandler = false;

        for (UriMapper<T> handler : handlers) {
            if (handler instanceof LauncherAppLinkHandler || handler instanceof LastResortAppLinkHandler) {
                hasLauncherHandler = true;
                break;
            }
        }

        if (!hasLauncherHandler) {
            throw new RuntimeException("Please add LauncherAppLinkHandler at the end of the handlers chain to open the app " +
                    "if none of the remaining handlers can handle an uri.");
        }
    }

    @Override
    public T map(Uri uri) {
        // Uris the matcher rejects return null without consulting any handler, so even the
        // fallback covers only matching uris. Handlers are tried in the collection's iteration
        // order, and the first non-null result wins.
        if (matcher.matches(uri)) {
            for (UriMapper<T> handler : handlers) {
                T result = handler.map(uri);

                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }
}
