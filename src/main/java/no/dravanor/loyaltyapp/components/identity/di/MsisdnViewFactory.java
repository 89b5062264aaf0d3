/*
 * Supplies a CountryAdapter. Each get call resolves a LayoutInflater and passes it to
 * IdentityModule.provideMsisdnView, which constructs a new adapter around it.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.msisdn.CountryAdapter;

public final class MsisdnViewFactory implements Factory<CountryAdapter> {
    private final IdentityModule module;

    private final Provider<LayoutInflater> inflaterProvider;

    public MsisdnViewFactory(
            IdentityModule module, Provider<LayoutInflater> inflaterProvider) {
        // Enforced only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert inflaterProvider != null;
        this.inflaterProvider = inflaterProvider;
    }

    @Override
    public CountryAdapter get() {
        return provideMsisdnView();
    }

    public static Factory<CountryAdapter> create(
            IdentityModule module, Provider<LayoutInflater> inflaterProvider) {
        return new MsisdnViewFactory(module, inflaterProvider);
    }

    public CountryAdapter provideMsisdnView() {
        // Every call builds a separate adapter, so two injection sites never share one.
        CountryAdapter result = module.provideMsisdnView(inflaterProvider.get());
        // Null results raise NullPointerException.
        return Preconditions.checkNotNull(
                result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
