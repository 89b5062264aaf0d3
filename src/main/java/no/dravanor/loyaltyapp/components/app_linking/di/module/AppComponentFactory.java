package no.dravanor.loyaltyapp.components.app_linking.di.module;

import no.dravanor.loyaltyapp.components.app_linking.AppLinking;

/**
 * Supplies AppLinking from AppModule; the component wraps this as appProvider.
 */
public final class AppComponentFactory implements dagger.internal.b_2 {
    private final AppModule module;

    public AppComponentFactory(AppModule module) {
        // Asserted non-null only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public static dagger.internal.b_2<AppLinking> create(AppModule module) {
        return new AppComponentFactory(module);
    }

    @Override
    public Object a() {
        return get();
    }

    /**
     * Calls module.getAppComponent() on every get; this factory keeps no value.
     */
    public AppLinking get() {
        return dagger.internal.c.a(module.getAppComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
