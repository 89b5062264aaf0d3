/*
 * Injects the eventBus field of a MagicLinkFragment: create builds the injector around a provider,
 * and each injectMembers call asks that provider for a value and assigns it.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class EventBusMembersInjector implements MembersInjector<MagicLinkFragment>
{
    /**
     * Set true in the static block, so the constructor's null check never runs and a null provider
     * is kept.
     */
    private static final boolean assertionsOff;
    private final Provider<EventBus> eventBusProvider;

    static
    {
        assertionsOff = true;
    }

    public EventBusMembersInjector(Provider<EventBus> eventBusProvider)
    {
        if (!assertionsOff && eventBusProvider == null)
        {
            throw new AssertionError();
        }

        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<MagicLinkFragment> create(Provider<EventBus> eventBusProvider)
    {
        return new EventBusMembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(MagicLinkFragment magicLinkFragment)
    {
        if (magicLinkFragment == null)
        {
            // A null target fails at once with a message, before the provider is called.
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        magicLinkFragment.eventBus = eventBusProvider.get();
    }
}
