/*
 * Exposes the App held by AppCoreModule to the graph; get() simply forwards to provideApplication,
 * which asks the module and rejects null.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.app.App;

/**
 * Supplies the App instance given to AppCoreModule, the same object on every call. A null application
 * makes get() throw NullPointerException.
 */
public final class ApplicationProviderFactory implements Factory<App> {
    /**
     * True from the static block onward, so the constructor stores module without checking it; a
     * null module fails only when provideApplication calls it.
     */
    private static final boolean assertionsOff;
    private final AppCoreModule module;

    static {
        assertionsOff = true;
    }

    public ApplicationProviderFactory(AppCoreModule module) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    public static Factory<App> create(AppCoreModule module) {
        return new ApplicationProviderFactory(module);
    }

    @Override
    public App get() {
        return this.provideApplication();
    }

    public App provideApplication() {
        return Preconditions.checkNotNull(this.module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
