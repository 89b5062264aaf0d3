/*
 * Supplies a PasswordResetPresenter. Each get pulls the password reset interactor and the event
 * bus from their providers and passes them to IdentityModule.provideLoginInteractor, which builds
 * a new PasswordResetPresenterImpl. The module constructs a fresh object every time and nothing
 * here caches it, so two get calls give two separate presenters.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetInteractor;
import no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetPresenter;

public final class LoginInteractorFactory implements Factory<PasswordResetPresenter> {
    private final IdentityModule module;

    private final Provider<PasswordResetInteractor> loginApiProvider;

    private final Provider<EventBus> eventBusProvider;

    public LoginInteractorFactory(
            IdentityModule module,
            Provider<PasswordResetInteractor> loginApiProvider,
            Provider<EventBus> eventBusProvider) {
        // The asserts guard the constructor only when assertions are enabled. With them off, a
        // null provider fails on the first get instead.
        assert module != null;
        this.module = module;
        assert loginApiProvider != null;
        this.loginApiProvider = loginApiProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public PasswordResetPresenter get() {
        return provideLoginInteractor();
    }

    public static Factory<PasswordResetPresenter> create(
            IdentityModule module,
            Provider<PasswordResetInteractor> loginApiProvider,
            Provider<EventBus> eventBusProvider) {
        return new LoginInteractorFactory(module, loginApiProvider, eventBusProvider);
    }

    public PasswordResetPresenter provideLoginInteractor() {
        PasswordResetPresenter result =
                module.provideLoginInteractor(loginApiProvider.get(), eventBusProvider.get());
        // A null presenter is rejected here with NullPointerException.
        return Preconditions.checkNotNull(
                result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
