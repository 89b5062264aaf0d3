/*
 * Supplies the coupons error-message helper, typed as ActivityContext, by passing a Context from
 * its provider to CouponsModule.createCouponsView. Which Context arrives depends on how that
 * provider is bound. Each get call builds new CouponErrorMessages and ErrorMapper objects around
 * it.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;

public final class CouponsViewFactory implements Factory<ActivityContext> {
    private final CouponsModule module;

    private final Provider<Context> contextProvider;

    public CouponsViewFactory(CouponsModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ActivityContext get() {
        return Preconditions.checkNotNull(
                module.createCouponsView(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivityContext> create(CouponsModule module, Provider<Context> contextProvider) {
        return new CouponsViewFactory(module, contextProvider);
    }
}
