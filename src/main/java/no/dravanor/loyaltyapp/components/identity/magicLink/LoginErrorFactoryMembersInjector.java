/*
 * Injects the errorMessageFactory field of an EmailMagicLinkFragment from a provider. That field
 * must be set before the fragment's showError runs, because showError throws while it is null.
 * create is the static factory for this injector.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;

public final class LoginErrorFactoryMembersInjector implements MembersInjector<EmailMagicLinkFragment>
{
    /**
     * True after the static block, so the assertion in the constructor never fires.
     */
    private static final boolean assertionsOff;
    private final Provider<ActivityContext> errorMessageFactoryProvider;

    static
    {
        assertionsOff = true;
    }

    public LoginErrorFactoryMembersInjector(Provider<ActivityContext> errorMessageFactoryProvider)
    {
        if (!assertionsOff && errorMessageFactoryProvider == null)
        {
            throw new AssertionError();
        }

        this.errorMessageFactoryProvider = errorMessageFactoryProvider;
    }

    public static MembersInjector<EmailMagicLinkFragment> create(Provider<ActivityContext> errorMessageFactoryProvider)
    {
        return new LoginErrorFactoryMembersInjector(errorMessageFactoryProvider);
    }

    @Override
    public void injectMembers(EmailMagicLinkFragment magicLinkFragment)
    {
        if (magicLinkFragment == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The provider is asked once per injected fragment.
        magicLinkFragment.errorMessageFactory = errorMessageFactoryProvider.get();
    }
}
