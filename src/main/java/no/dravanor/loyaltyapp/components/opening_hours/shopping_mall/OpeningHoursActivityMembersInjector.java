/*
 * Dagger members injector for OpeningHoursActivity. injectMembers fills navigation, errorHandler,
 * adapter and config from four providers, which is why those activity fields are not private. Each
 * provider is read once per injection, so each activity gets whatever its provider returns at that
 * moment.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.opening_hours.Config;

public final class OpeningHoursActivityMembersInjector implements MembersInjector<OpeningHoursActivity> {
    /**
     * Always true, so the constructor's null checks never fire. A null provider fails only when
     * injectMembers reads it.
     */
    private static final boolean assertionsDisabled;
    private final Provider<NavigationHost> navigationProvider;
    private final Provider<ActivityContext> errorHandlerProvider;
    private final Provider<OpeningHoursAdapter> adapterProvider;
    private final Provider<Config> configProvider;

    static {
        assertionsDisabled = true;
    }

    public OpeningHoursActivityMembersInjector(Provider<NavigationHost> navigationProvider, Provider<ActivityContext> errorHandlerProvider, Provider<OpeningHoursAdapter> adapterProvider, Provider<Config> configProvider) {
        if (!assertionsDisabled && navigationProvider == null) {
            throw new AssertionError();
        }
        this.navigationProvider = navigationProvider;
        if (!assertionsDisabled && errorHandlerProvider == null) {
            throw new AssertionError();
        }
        this.errorHandlerProvider = errorHandlerProvider;
        if (!assertionsDisabled && adapterProvider == null) {
            throw new AssertionError();
        }
        this.adapterProvider = adapterProvider;
        if (!assertionsDisabled && configProvider == null) {
            throw new AssertionError();
        }
        this.configProvider = configProvider;
    }

    @Override
    public void injectMembers(OpeningHoursActivity instance) {
        if (instance == null) {
            // Unlike the providers, the target is checked unconditionally, so a null activity
            // throws here before any field is set.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned in this order with no rollback. If a provider throws, the earlier
        // fields stay set and the later ones stay null.
        instance.navigation = this.navigationProvider.get();
        instance.errorHandler = this.errorHandlerProvider.get();
        instance.adapter = this.adapterProvider.get();
        instance.config = this.configProvider.get();
    }

    public static MembersInjector<OpeningHoursActivity> create(Provider<NavigationHost> navigationProvider, Provider<ActivityContext> errorHandlerProvider, Provider<OpeningHoursAdapter> adapterProvider, Provider<Config> configProvider) {
        return new OpeningHoursActivityMembersInjector(navigationProvider, errorHandlerProvider, adapterProvider, configProvider);
    }
}
