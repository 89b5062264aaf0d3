/*
 * Supplies the login presenter by collecting seven dependencies from their providers and passing
 * them to IdentityModule.provideLoginPresenter. That method picks the e-mail or the phone number
 * implementation from the config's login mode. Every get call resolves all seven providers, even
 * those the chosen branch ignores, so each dependency must be resolvable whatever the login mode
 * is. The result is not cached, so a second get builds another presenter.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginEvents;
import no.dravanor.loyaltyapp.components.identity.login.flow.AccountResolver;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final IdentityModule module;

    /**
     * Used only by the phone number branch of the module method.
     */
    private final Provider<PhoneNumberParser> msisdnPresenterProvider;

    private final Provider<LoginFlow> loginViewProvider;

    /**
     * Used only by the phone number branch.
     */
    private final Provider<AccountResolver> loginNavigationProvider;

    /**
     * Used only by the e-mail branch.
     */
    private final Provider<LoginEvents> emailLoginSourceProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * The config it returns is read for the login mode and, on the phone number branch, for the
     * navigator factory that sets canRegister.
     */
    private final Provider<LoginConfig> identityComponentProvider;

    public LoginPresenterFactory(
            IdentityModule module,
            Provider<PhoneNumberParser> msisdnPresenterProvider,
            Provider<LoginFlow> loginViewProvider,
            Provider<AccountResolver> loginNavigationProvider,
            Provider<LoginEvents> emailLoginSourceProvider,
            Provider<EventBus> eventBusProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<LoginConfig> identityComponentProvider) {
        // Each assert below is active only when assertions are enabled. Without them, a null
        // provider surfaces as a NullPointerException in provideLoginPresenter.
        assert module != null;
        this.module = module;
        assert msisdnPresenterProvider != null;
        this.msisdnPresenterProvider = msisdnPresenterProvider;
        assert loginViewProvider != null;
        this.loginViewProvider = loginViewProvider;
        assert loginNavigationProvider != null;
        this.loginNavigationProvider = loginNavigationProvider;
        assert emailLoginSourceProvider != null;
        this.emailLoginSourceProvider = emailLoginSourceProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert identityComponentProvider != null;
        this.identityComponentProvider = identityComponentProvider;
    }

    @Override
    public LoginPresenter get() {
        return provideLoginPresenter();
    }

    public static Factory<LoginPresenter> create(
            IdentityModule module,
            Provider<PhoneNumberParser> msisdnPresenterProvider,
            Provider<LoginFlow> loginViewProvider,
            Provider<AccountResolver> loginNavigationProvider,
            Provider<LoginEvents> emailLoginSourceProvider,
            Provider<EventBus> eventBusProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<LoginConfig> identityComponentProvider) {
        // Equivalent to calling the constructor directly; no argument is checked beyond the
        // constructor's asserts.
        return new LoginPresenterFactory(
                module,
                msisdnPresenterProvider,
                loginViewProvider,
                loginNavigationProvider,
                emailLoginSourceProvider,
                eventBusProvider,
                analyticsProvider,
                identityComponentProvider);
    }

    public LoginPresenter provideLoginPresenter() {
        // The provider order here must match provideLoginPresenter's parameters. Each slot has its
        // own type, so swapping two arguments would normally fail to compile.
        LoginPresenter result =
                module.provideLoginPresenter(
                        msisdnPresenterProvider.get(),
                        loginViewProvider.get(),
                        loginNavigationProvider.get(),
                        emailLoginSourceProvider.get(),
                        eventBusProvider.get(),
                        analyticsProvider.get(),
                        identityComponentProvider.get());
        // A null presenter becomes a NullPointerException here rather than reaching the injection
        // site.
        return Preconditions.checkNotNull(
                result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
