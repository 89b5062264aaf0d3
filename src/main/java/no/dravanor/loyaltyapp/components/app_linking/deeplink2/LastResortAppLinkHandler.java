package no.dravanor.loyaltyapp.components.app_linking.deeplink2;

import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;

/**
 * A chain's closing handler: like {@link LauncherAppLinkHandler} it must answer every uri that
 * reaches it, which is what ChainAppLinkHandler checks for.
 */
public abstract class LastResortAppLinkHandler<T extends Runnable> implements UriMapper<T> {
}
