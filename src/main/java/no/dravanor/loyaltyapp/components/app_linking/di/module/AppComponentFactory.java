/*
 * Supplies the AppLinking by calling AppModule.getAppComponent on each get, which reads it from
 * the Application cast to AppLinkingComponent; a null result throws NullPointerException instead
 * of being returned.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.module;

import no.dravanor.loyaltyapp.components.app_linking.AppLinking;

public final class AppComponentFactory implements dagger.internal.Factory<AppLinking> {
    private final AppModule module;

    public AppComponentFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static dagger.internal.Factory<AppLinking> create(AppModule module) {
        return new AppComponentFactory(module);
    }

    public AppLinking get() {
        return dagger.internal.Preconditions.checkNotNull(module.getAppComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
