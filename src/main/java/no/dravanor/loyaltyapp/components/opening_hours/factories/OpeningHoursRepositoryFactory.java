/*
 * Dagger factory for OpeningHoursRepository. Each get pulls a NetworkAvailabilityChecker and an
 * OpeningHoursService from their providers and hands them to AppModule.provideOpeningHoursApi,
 * checker first, then service. It fails with NullPointerException if the module returns null.
 */
package no.dravanor.loyaltyapp.components.opening_hours.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursRepository;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursService;

public final class OpeningHoursRepositoryFactory implements Factory<OpeningHoursRepository> {
    /**
     * The static block fixes this at true, so every null check in the constructor is skipped. A
     * null provider is accepted and only fails later, when get dereferences it.
     */
    private static final boolean assertionsDisabled;
    private final AppModule module;
    private final Provider<NetworkAvailabilityChecker> networkClient;
    private final Provider<OpeningHoursService> service;

    static {
        assertionsDisabled = true;
    }

    public OpeningHoursRepositoryFactory(AppModule module, Provider<NetworkAvailabilityChecker> networkClient, Provider<OpeningHoursService> service) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && networkClient == null) {
            throw new AssertionError();
        }
        this.networkClient = networkClient;
        if (!assertionsDisabled && service == null) {
            throw new AssertionError();
        }
        this.service = service;
    }

    @Override
    public OpeningHoursRepository get() {
        return provideOpeningHoursRepository();
    }

    public OpeningHoursRepository provideOpeningHoursRepository() {
        // Both providers are read on every call and the module is called again each time. Whether
        // the same repository comes back depends on the module and providers, not on this factory.
        return Preconditions.checkNotNull(module.provideOpeningHoursApi(this.networkClient.get(), this.service.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OpeningHoursRepository> create(AppModule module, Provider<NetworkAvailabilityChecker> networkClient, Provider<OpeningHoursService> service) {
        return new OpeningHoursRepositoryFactory(module, networkClient, service);
    }
}
