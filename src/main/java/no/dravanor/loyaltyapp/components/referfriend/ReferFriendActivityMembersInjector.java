/*
 * Fills the consentStore and activityContext fields of a ReferFriendActivity from two providers
 * handed in at construction, asking each provider once per injectMembers call.
 * DaggerActivityComponent builds it through create and calls it from injectActivity.
 */
package no.dravanor.loyaltyapp.components.referfriend;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;

public final class ReferFriendActivityMembersInjector implements MembersInjector<ReferFriendActivity> {
    private static final boolean assertionsOff;

    private final Provider<ConsentStore> presenterProvider;

    private final Provider<ActivityContext> uiProvider;

    static {
        // Always true, so every `!assertionsOff && ...` guard in the constructor is false and null
        // providers are stored without error.
        assertionsOff = true;
    }

    public ReferFriendActivityMembersInjector(
            Provider<ConsentStore> presenterProvider,
            Provider<ActivityContext> uiProvider) {
        if (!assertionsOff && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
        if (!assertionsOff && uiProvider == null) {
            throw new AssertionError();
        }
        this.uiProvider = uiProvider;
    }

    public static MembersInjector<ReferFriendActivity> create(
            Provider<ConsentStore> presenterProvider,
            Provider<ActivityContext> uiProvider) {
        return new ReferFriendActivityMembersInjector(presenterProvider, uiProvider);
    }

    @Override
    public void injectMembers(ReferFriendActivity instance) {
        // A null target fails right away, before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again; in DaggerActivityComponent both are wrapped in
        // DoubleCheck, so repeated injections receive the same instances.
        instance.consentStore = presenterProvider.get();
        instance.activityContext = uiProvider.get();
    }
}
