package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;

/**
 * Factory with no providers. Each get() returns a new ErrorHandler from the module, with no
 * caching.
 */
public final class ErrorHandlerFactory3 implements Factory {
    private final IdentityModule3 module;

    public ErrorHandlerFactory3(IdentityModule3 module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<ErrorHandler> create(IdentityModule3 module) {
        return new ErrorHandlerFactory3(module);
    }

    public ErrorHandler provideErrorHandler() {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.createErrorHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideErrorHandler();
    }
}
