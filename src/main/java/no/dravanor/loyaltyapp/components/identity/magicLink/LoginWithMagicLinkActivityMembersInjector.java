/*
 * Injects two fields of a LoginWithMagicLinkActivity: launcherNavigator from the VoidAction
 * provider and postAuthenticationIntentInterceptor from the IntentTransformer provider. create
 * wraps the constructor, and injectMembers reads each provider once per call.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IntentTransformer;
import no.dravanor.loyaltyapp.components.identity.VoidAction;

public final class LoginWithMagicLinkActivityMembersInjector implements MembersInjector<LoginWithMagicLinkActivity>
{
    /**
     * True from the static block, so neither null check in the constructor runs and providers are
     * kept as given.
     */
    private static final boolean assertionsOff;
    private final Provider<VoidAction> interactorProvider;
    private final Provider<IntentTransformer> trackerProvider;

    static
    {
        assertionsOff = true;
    }

    public LoginWithMagicLinkActivityMembersInjector(Provider<VoidAction> interactorProvider,
                                                     Provider<IntentTransformer> trackerProvider)
    {
        if (!assertionsOff && interactorProvider == null)
        {
            throw new AssertionError();
        }

        this.interactorProvider = interactorProvider;

        if (!assertionsOff && trackerProvider == null)
        {
            throw new AssertionError();
        }

        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<LoginWithMagicLinkActivity> create(
            Provider<VoidAction> interactorProvider, Provider<IntentTransformer> trackerProvider)
    {
        return new LoginWithMagicLinkActivityMembersInjector(interactorProvider, trackerProvider);
    }

    @Override
    public void injectMembers(LoginWithMagicLinkActivity loginWithMagicLinkActivity)
    {
        if (loginWithMagicLinkActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The provider names differ from the fields they fill: interactorProvider feeds
        // launcherNavigator and trackerProvider feeds postAuthenticationIntentInterceptor.
        loginWithMagicLinkActivity.launcherNavigator = interactorProvider.get();
        loginWithMagicLinkActivity.postAuthenticationIntentInterceptor = trackerProvider.get();
    }
}
