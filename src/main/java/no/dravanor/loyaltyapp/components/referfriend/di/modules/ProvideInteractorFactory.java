/*
 * Builds the ReferFriendInteractor. It pulls a ReferFriendManager and a ReferFriendComponent from
 * their providers and passes both to ReferFriendInteractorModule.provideInteractor. That method
 * wraps the manager with the component's interactor settings in a new ReferFriendInteractorImpl.
 * Each get() repeats the whole chain, asking the manager provider for a manager again, and nothing
 * is cached at this level.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.modules;

import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;
import no.dravanor.loyaltyapp.components.referfriend.api.ReferFriendManager;
import no.dravanor.loyaltyapp.components.referfriend.interactors.ReferFriendInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInteractorFactory implements Factory<ReferFriendInteractor> {
    private static final boolean assertionsOff;
    private final ReferFriendInteractorModule module;
    /**
     * Supplies the manager passed into ReferFriendInteractorImpl on each get().
     */
    private final Provider<ReferFriendManager> managerProvider;

    private final Provider<ReferFriendComponent> componentProvider;

    public ProvideInteractorFactory(ReferFriendInteractorModule module, Provider<ReferFriendManager> managerProvider, Provider<ReferFriendComponent> componentProvider) {
        // Because assertionsOff is assigned true in the static block, these guards never throw. A
        // null module or provider only fails inside get().
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && managerProvider == null) {
            throw new AssertionError();
        }
        this.managerProvider = managerProvider;
        if (!assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
    }

    public ReferFriendInteractor get() {
        return provideInteractor();
    }

    public ReferFriendInteractor provideInteractor() {
        // The manager resolves before the component because of Java's left-to-right argument
        // order. An exception in the manager chain therefore ends the call before the component
        // provider is touched.
        return Preconditions.checkNotNull(this.module.provideInteractor(this.managerProvider.get(), this.componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReferFriendInteractor> create(ReferFriendInteractorModule module, Provider<ReferFriendManager> managerProvider, Provider<ReferFriendComponent> componentProvider) {
        return new ProvideInteractorFactory(module, managerProvider, componentProvider);
    }

    static {
        assertionsOff = true;
    }
}
