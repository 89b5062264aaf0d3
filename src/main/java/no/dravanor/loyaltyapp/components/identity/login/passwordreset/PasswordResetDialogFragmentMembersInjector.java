/*
 * Fills the dialog fragment's injected fields from two providers: injectMembers writes presenter
 * and errorMessageMapper and asks each provider for a value on every call.
 */
package no.dravanor.loyaltyapp.components.identity.login.passwordreset;

import javax.inject.Provider;

import dagger.MembersInjector;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;

public final class PasswordResetDialogFragmentMembersInjector implements MembersInjector<PasswordResetDialogFragment> {
    private final Provider<PasswordResetPresenter> presenterProvider;
    private final Provider<ActivityContext> errorMessageMapperProvider;

    public PasswordResetDialogFragmentMembersInjector(Provider<PasswordResetPresenter> presenterProvider, Provider<ActivityContext> errorMessageMapperProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is
        // accepted and fails later in injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert errorMessageMapperProvider != null;
        this.errorMessageMapperProvider = errorMessageMapperProvider;
    }

    public static MembersInjector<PasswordResetDialogFragment> create(Provider<PasswordResetPresenter> presenterProvider, Provider<ActivityContext> errorMessageMapperProvider) {
        return new PasswordResetDialogFragmentMembersInjector(presenterProvider, errorMessageMapperProvider);
    }

    @Override
    public void injectMembers(PasswordResetDialogFragment instance) {
        // A null fragment is rejected with an explicit NullPointerException before either provider
        // is consulted.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
            instance.errorMessageMapper = this.errorMessageMapperProvider.get();
        }
    }
}
