/*
 * Supplies an ActivityContext by passing the Context from its provider to
 * ArticlesModule.createErrorHandler. The module wraps it in an ErrorMessageResolver together with
 * a new ErrorMapper over the same Context. Each get() builds a new resolver.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;

public final class ProvideErrorHandlerFactory implements Factory<ActivityContext> {
    private final ArticlesModule module;
    private final Provider<Context> contextProvider;
    private static final boolean assertionsOff;

    static {
        // Fixed at true, so both arguments are kept as given, null included, and a null one fails
        // only in provideErrorHandler.
        assertionsOff = true;
    }

    public ProvideErrorHandlerFactory(ArticlesModule module, Provider<Context> contextProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && contextProvider == null) {
                throw new AssertionError();
            } else {
                this.contextProvider = contextProvider;
            }
        }
    }

    @Override
    public ActivityContext get() {
        return this.provideErrorHandler();
    }

    public static Factory<ActivityContext> create(ArticlesModule module, Provider<Context> contextProvider) {
        return new ProvideErrorHandlerFactory(module, contextProvider);
    }

    public ActivityContext provideErrorHandler() {
        // The Context used here is the provider's, not the module's stored one. A null result
        // throws NullPointerException with the fixed message.
        return Preconditions.checkNotNull(this.module.createErrorHandler(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
