/*
 * Supplies an ActivityContext by having an ActivityHolder create a screen from a LoginConfig and a
 * Context, both drawn from injected providers. get forwards to provideUi, which fetches both
 * values on every call and hands them to createScreen.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;

public final class UiFactory implements Factory {
    private static final boolean assertionsOff = true;
    /**
     * Holds an ActivityHolder, and provideUi calls its createScreen to do the actual construction.
     */
    private final ActivityHolder identityModule;
    private final Provider<LoginConfig> componentProvider;
    private final Provider<Context> contextProvider;


    public UiFactory(ActivityHolder identityModule, Provider<LoginConfig> componentProvider, Provider<Context> contextProvider) {
        // assertionsOff is always true, so none of these three checks ever throws and null
        // arguments are stored as given.
        if (!assertionsOff && identityModule == null) {
            throw new AssertionError();
        }
        this.identityModule = identityModule;
        if (!assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
        if (!assertionsOff && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
    }

    public static Factory<ActivityContext> create(ActivityHolder identityModule,
                                                  Provider<LoginConfig> componentProvider, Provider<Context> contextProvider) {
        return new UiFactory(identityModule, componentProvider, contextProvider);
    }

    @Override
    public Object get() {
        return provideUi();
    }

    public ActivityContext provideUi() {
        // LoginConfig is fetched before Context because Java evaluates arguments left to right,
        // the reverse of the constructor's parameter order; a null from createScreen throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(identityModule.createScreen(componentProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
