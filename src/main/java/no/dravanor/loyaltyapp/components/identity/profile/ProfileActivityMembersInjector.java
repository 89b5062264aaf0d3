/*
 * Dagger members injector that fills ProfileActivity's four injectable fields, presenter,
 * navigator, fragmentHelper and errorMapper, from the providers given at construction. create is
 * the static entry point, and injectMembers does the assignment. injectMembers calls get on each
 * provider every time it runs, so each provider decides whether its instance is shared or new.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;

public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
    /**
     * Held at true, so every !assertionsOff test in the constructor is false and none of the null
     * checks can throw. The providers are stored as passed, null or not.
     */
    private static final boolean assertionsOff = (true);
    private final Provider<AuthCallback> presenterProvider;
    private final Provider<NavigationHost> navigatorProvider;
    private final Provider<ProfileFragmentManager> fragmentHelperProvider;
    private final Provider<ActivityContext> errorMapperProvider;

    public ProfileActivityMembersInjector(Provider<AuthCallback> presenterProvider,
        Provider<NavigationHost> navigatorProvider,
        Provider<ProfileFragmentManager> fragmentHelperProvider,
        Provider<ActivityContext> errorMapperProvider) {
        // The nested else chain stores one provider per level, in the same order as the
        // parameters.
        if (!assertionsOff && presenterProvider == null) {
            throw new AssertionError();
        } else {
            this.presenterProvider = presenterProvider;
            if (!assertionsOff && navigatorProvider == null) {
                throw new AssertionError();
            } else {
                this.navigatorProvider = navigatorProvider;
                if (!assertionsOff && fragmentHelperProvider == null) {
                    throw new AssertionError();
                } else {
                    this.fragmentHelperProvider = fragmentHelperProvider;
                    if (!assertionsOff && errorMapperProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.errorMapperProvider = errorMapperProvider;
                    }
                }
            }
        }
    }

    /**
     * Static factory that only forwards its arguments to the constructor.
     */
    public static MembersInjector<ProfileActivity> create(Provider<AuthCallback> presenterProvider,
        Provider<NavigationHost> navigatorProvider,
        Provider<ProfileFragmentManager> fragmentHelperProvider,
        Provider<ActivityContext> errorMapperProvider) {
        return new ProfileActivityMembersInjector(presenterProvider, navigatorProvider,
            fragmentHelperProvider,
            errorMapperProvider);
    }

    @Override
    public void injectMembers(ProfileActivity instance) {
        // A null activity is refused with a NullPointerException and a message before any provider
        // is called. Otherwise the fields are assigned in a fixed order, starting with presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
            instance.navigator = this.navigatorProvider.get();
            instance.fragmentHelper = this.fragmentHelperProvider.get();
            instance.errorMapper = this.errorMapperProvider.get();
        }
    }
}
