/*
 * Wraps the Context handed to the graph and reads its PushDependencies once, at construction, from
 * that same Context.
 */
package no.dravanor.loyaltyapp.components.pusher.injection;

import android.content.Context;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.pusher.PushDependencies;
import no.dravanor.loyaltyapp.components.pusher.PushDependenciesProvider;

public class PushComponentResolver {

    private final Context context;

    private final PushDependencies dependencies;

    public PushComponentResolver(Context context) {
        this.context = context;
        // The Context itself must implement PushDependenciesProvider; otherwise construction
        // throws IllegalStateException and no component can be built.
        if (!(context instanceof PushDependenciesProvider)) {
            throw new IllegalStateException("Application must implement " + PushDependenciesProvider.class.getName());
        }
        dependencies = ((PushDependenciesProvider) context).getPushConfig();
    }

    /**
     * Uses the argument, not the stored dependencies. The component passes that same stored
     * object, so both routes yield the same tracker.
     */
    DmpTracker provideTracker(PushDependencies dependencies) {
        return dependencies.tracker();
    }

    PushDependencies getDependencies() {
        return dependencies;
    }

    Context getContext() {
        return context;
    }
}
