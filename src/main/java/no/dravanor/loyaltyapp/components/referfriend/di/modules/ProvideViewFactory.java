/*
 * Provides the ActivityContext implementation. Each get() fetches a Context and passes it to
 * ReferFriendActivityModule.provideView. That method returns a new ErrorMessageResolver paired
 * with an ErrorMapper built on the same context. The context comes from the injected provider, not
 * from the module's host activity.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.modules;

import android.content.Context;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideViewFactory implements Factory<ActivityContext> {
    private final ReferFriendActivityModule module;
    private final Provider<Context> contextProvider;
    private static final boolean assertionsOff;

    public ProvideViewFactory(
            ReferFriendActivityModule module, Provider<Context> contextProvider) {
        // With assertionsOff fixed at true, null arguments pass silently until get() is called.
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
    }

    @Override
    public ActivityContext get() {
        return provideView();
    }

    public ActivityContext provideView() {
        // A new resolver and mapper are created on every call; nothing is cached.
        return Preconditions.checkNotNull(
                this.module.provideView(this.contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivityContext> create(ReferFriendActivityModule module, Provider<Context> contextProvider) {
        return new ProvideViewFactory(module, contextProvider);
    }

    static {
        assertionsOff = true;
    }
}
