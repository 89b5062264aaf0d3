/*
 * Assigns MemberCardActivity's package-private navigator and identityStore fields from two
 * providers. Sitting in the same package lets it write them directly. create and the constructor
 * take the providers, and injectMembers pulls one value from each on every call.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;

public final class MemberCardActivityMembersInjector implements MembersInjector<MemberCardActivity> {
    /**
     * The static block sets this to true, so the constructor's null checks never throw. A null
     * provider then fails only later, in injectMembers.
     */
    private static final boolean $assertionsDisabled;
    private final Provider<NavigationHost> navigatorProvider;
    private final Provider<AuthCallback> identityStoreProvider;

    public MemberCardActivityMembersInjector(Provider<NavigationHost> navigatorProvider, Provider<AuthCallback> identityStoreProvider) {
        if(!$assertionsDisabled && navigatorProvider == null) {
            throw new AssertionError();
        } else {
            this.navigatorProvider = navigatorProvider;
            if(!$assertionsDisabled && identityStoreProvider == null) {
                throw new AssertionError();
            } else {
                this.identityStoreProvider = identityStoreProvider;
            }
        }
    }

    public static MembersInjector<MemberCardActivity> create(Provider<NavigationHost> navigatorProvider, Provider<AuthCallback> identityStoreProvider) {
        return new MemberCardActivityMembersInjector(navigatorProvider, identityStoreProvider);
    }

    public void injectMembers(MemberCardActivity instance) {
        if(instance == null) {
            // A null target throws NullPointerException. Otherwise get is called once on each
            // provider per injection, so provider scope decides whether instances are shared.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.navigator = this.navigatorProvider.get();
            instance.identityStore = this.identityStoreProvider.get();
        }
    }

    static {
        $assertionsDisabled = true;
    }
}
