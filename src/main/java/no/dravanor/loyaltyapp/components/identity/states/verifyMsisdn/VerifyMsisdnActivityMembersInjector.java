/*
 * Sets four fields of a VerifyMsisdnActivity from four Dagger providers. The constructor, or
 * create, stores the providers. Each later injectMembers call asks every provider for a value and
 * writes it to the matching activity field, so one injector can fill many activities.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.IntentTransformer;
import no.dravanor.loyaltyapp.components.identity.VoidAction;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryAdapter;

public final class VerifyMsisdnActivityMembersInjector implements dagger.MembersInjector<VerifyMsisdnActivity> {
    private final Provider<IntentTransformer> identityManager;
    private final Provider<VoidAction> userSession;

    private final Provider<NavigationHost> navigator;

    private final Provider<CountryAdapter> msisdnPresenter;

    public VerifyMsisdnActivityMembersInjector(Provider<IntentTransformer> identityManager, Provider<VoidAction> userSession, Provider<NavigationHost> navigator, Provider<CountryAdapter> msisdnPresenter) {
        if (!assertionsOff && identityManager == null) {
            throw new AssertionError();
        }
        this.identityManager = identityManager;
        if (!assertionsOff && userSession == null) {
            throw new AssertionError();
        }
        this.userSession = userSession;
        if (!assertionsOff && navigator == null) {
            throw new AssertionError();
        }
        this.navigator = navigator;
        if (!assertionsOff && msisdnPresenter == null) {
            throw new AssertionError();
        }
        this.msisdnPresenter = msisdnPresenter;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static dagger.MembersInjector<VerifyMsisdnActivity> create(Provider<IntentTransformer> identityManager, Provider<VoidAction> userSession, Provider<NavigationHost> navigator, Provider<CountryAdapter> msisdnPresenter) {
        return new VerifyMsisdnActivityMembersInjector(identityManager, userSession, navigator, msisdnPresenter);
    }


    /**
     * The constructor's AssertionError checks run only when this flag is false.
     */
    private static final boolean assertionsOff = true;

    @Override
    public void injectMembers(VerifyMsisdnActivity instance) {
        // A null target is rejected before any provider is queried, so no get call happens in that
        // case.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every get runs again on each injection. The provider field names do not match the
        // activity fields they fill, so go by each provider's type when changing this mapping.
        instance.postAuthenticationIntentInterceptor = identityManager.get();
        instance.launcherNavigator = userSession.get();
        instance.navigationDelegate = navigator.get();
        instance.countryCodeSpinnerAdapter = msisdnPresenter.get();
    }
}
