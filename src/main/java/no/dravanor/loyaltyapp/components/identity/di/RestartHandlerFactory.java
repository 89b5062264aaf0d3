/*
 * Supplies the VoidAction that relaunches the app. Each get call resolves the Activity and passes
 * it to IdentityModule.provideRestartHandler, which wraps it in a new action.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.VoidAction;

public final class RestartHandlerFactory implements Factory<VoidAction> {
    private final IdentityModule module;

    private final Provider<Activity> activityProvider;

    public RestartHandlerFactory(
            IdentityModule module, Provider<Activity> activityProvider) {
        // Only checked when assertions are enabled.
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public VoidAction get() {
        return provideRestartHandler();
    }

    public static Factory<VoidAction> create(
            IdentityModule module, Provider<Activity> activityProvider) {
        return new RestartHandlerFactory(module, activityProvider);
    }

    public VoidAction provideRestartHandler() {
        // The activity is captured when get runs. The action later restarts from that activity
        // even if the provider would return a different one by then.
        VoidAction result = module.provideRestartHandler(activityProvider.get());
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNull(
                result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
