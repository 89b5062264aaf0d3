/*
 * Supplies ErrorHandler objects for dependency injection: get() goes through provideErrorHandler
 * to RegistrationModule.createErrorHandler, and a null result becomes a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;

/**
 * Factory with no providers. Each get() returns a new ErrorHandler from the module, with no
 * caching.
 */
public final class RegistrationErrorHandlerFactory implements Factory {
    private final RegistrationModule module;

    public RegistrationErrorHandlerFactory(RegistrationModule module) {
        // Checked only with assertions enabled; otherwise a null module is kept and fails on the
        // first get().
        assert module != null;
        this.module = module;
    }

    public static Factory<ErrorHandler> create(RegistrationModule module) {
        return new RegistrationErrorHandlerFactory(module);
    }

    public ErrorHandler provideErrorHandler() {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.createErrorHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The class implements the raw Factory, so get() is typed Object, while create() hands the
     * same instance back as Factory<ErrorHandler>.
     */
    @Override
    public Object get() {
        return provideErrorHandler();
    }
}
