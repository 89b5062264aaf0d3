/*
 * Fills the activity's three public fields from the providers supplied at construction. Each
 * injectMembers call takes one value from each provider and assigns it directly, so the activity
 * must expose these fields as non-private.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;

public final class MemberCardQrCodeActivityMembersInjector implements MembersInjector<MemberCardQrCodeActivity> {
    private final Provider<NavigationHost> navigationDelegateProvider;
    private final Provider<AuthCallback> guestAuthenticationNavigatorProvider;
    private final Provider<MemberCardQrCodePresenter> presenterProvider;

    public MemberCardQrCodeActivityMembersInjector(Provider<NavigationHost> navigationDelegateProvider, Provider<AuthCallback> guestAuthenticationNavigatorProvider, Provider<MemberCardQrCodePresenter> presenterProvider) {
        // These checks run only when assertions are enabled; otherwise a null provider surfaces as
        // a NullPointerException inside injectMembers.
        assert navigationDelegateProvider != null;
        this.navigationDelegateProvider = navigationDelegateProvider;
        assert guestAuthenticationNavigatorProvider != null;
        this.guestAuthenticationNavigatorProvider = guestAuthenticationNavigatorProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that only wraps the constructor.
     */
    public static MembersInjector<MemberCardQrCodeActivity> create(Provider<NavigationHost> navigationDelegateProvider, Provider<AuthCallback> guestAuthenticationNavigatorProvider, Provider<MemberCardQrCodePresenter> presenterProvider) {
        return new MemberCardQrCodeActivityMembersInjector(navigationDelegateProvider, guestAuthenticationNavigatorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MemberCardQrCodeActivity instance) {
        // A null target is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks every provider again; whether the same instances come back depends
        // on the providers.
        instance.navigationDelegate = navigationDelegateProvider.get();
        instance.guestAuthenticationNavigator = guestAuthenticationNavigatorProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
