/*
 * Wires the activity-level objects of the refer-a-friend feature. initialize builds every provider
 * once, in dependency order, from two modules and a parent AppComponent, whose getRepository,
 * getContext and getManager results are adapted into providers that reject null. Most providers
 * are wrapped with DoubleCheck, so each component instance yields one shared object, while the
 * share-link presenter and interactor providers are not memoized here. The builder must receive
 * the activity module and the AppComponent before build. injectActivity and
 * injectShareLinkFragment delegate to member injectors, and getView returns the memoized
 * presenter.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.referfriend.ConsentStore;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendActivity;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendActivityMembersInjector;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendPresenter;
import no.dravanor.loyaltyapp.components.referfriend.api.ReferFriendManager;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ProvideFriendDataFactory;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ProvideIdentityFactory;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ProvideInteractorFactory;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ProvidePresenterFactory;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ProvideShareLinkFactory;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ProvideViewFactory;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ReferFriendActivityModule;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ReferFriendInteractorModule;
import no.dravanor.loyaltyapp.components.referfriend.interactors.ReferFriendInteractor;
import no.dravanor.loyaltyapp.components.referfriend.sharelink.ShareLinkFragment;
import no.dravanor.loyaltyapp.components.referfriend.sharelink.ShareLinkFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.referfriend.sharelink.ShareLinkPresenter;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Always true, so the builder null check in the constructor never fires.
     */
    private static final boolean assertionsOff;

    private Provider<ReferFriendComponent> repositoryProvider;

    private Provider<ConsentStore> consentStoreProvider;

    private Provider<Context> contextProvider;

    private Provider<ActivityContext> uiProvider;

    private MembersInjector<ReferFriendActivity> activityInjector;

    private MembersInjector<ShareLinkFragment> shareLinkInjector;

    private Provider<ShareLinkPresenter> shareLinkPresenterProvider;

    private Provider<ReferFriendManager> managerProvider;

    /**
     * Not memoized, but it is only requested through the memoized presenter provider.
     */
    private Provider<ReferFriendInteractor> interactorProvider;

    private Provider<AuthCallback> identityProvider;

    private Provider<ReferFriendPresenter> viewProvider;

    static {
        assertionsOff = true;
    }

    private DaggerActivityComponent(ActivityComponentBuilder builder) {
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    public static ActivityComponentBuilder builder() {
        return new ActivityComponentBuilder();
    }

    /**
     * Order matters: each provider is read by later factories at creation time, so a provider used
     * before it is assigned would be passed in as null.
     */
    private void initialize(final ActivityComponentBuilder builder) {
        // Captures the parent component into the factory; each get calls the parent again and
        // throws NullPointerException with the given message if the parent returns null.
        this.repositoryProvider = new Factory<ReferFriendComponent>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ReferFriendComponent get() {
                return Preconditions.checkNotNull(
                        appComponent.getRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Built once per component and handed to both the activity injector and the presenter
        // factory, so the activity and its presenter share one ConsentStore.
        this.consentStoreProvider =
                DoubleCheck.provider(ProvideFriendDataFactory.create(builder.appModule, repositoryProvider));

        this.contextProvider = new Factory<Context>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(
                        appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // One ActivityContext per component, shared by the activity and fragment injectors.
        this.uiProvider =
                DoubleCheck.provider(ProvideViewFactory.create(builder.appModule, contextProvider));

        // Both injectors read consentStoreProvider and uiProvider, so those must already be set.
        this.activityInjector =
                ReferFriendActivityMembersInjector.create(consentStoreProvider, uiProvider);

        this.shareLinkInjector =
                ShareLinkFragmentMembersInjector.create(uiProvider);

        // Not wrapped in DoubleCheck.provider, unlike most providers here.
        this.shareLinkPresenterProvider =
                ProvideShareLinkFactory.create(builder.presenterModule, repositoryProvider);

        // Same null-rejecting pattern as the repository adapter, but for the parent's manager.
        this.managerProvider = new Factory<ReferFriendManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ReferFriendManager get() {
                return Preconditions.checkNotNull(
                        appComponent.getManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The interactor draws on both the network-facing manager and the repository.
        this.interactorProvider =
                ProvideInteractorFactory.create(builder.presenterModule, managerProvider, repositoryProvider);

        // Supplies the AuthCallback used for sign-out, derived from the repository and memoized.
        this.identityProvider =
                DoubleCheck.provider(ProvideIdentityFactory.create(builder.appModule, repositoryProvider));

        // Memoized, so getView returns the same presenter for the whole lifetime of this
        // component, together with the interactor, consent store and AuthCallback it was built
        // with.
        this.viewProvider =
                DoubleCheck.provider(ProvidePresenterFactory.create(
                        builder.appModule, interactorProvider, repositoryProvider, consentStoreProvider, identityProvider));
    }

    @Override
    public void injectActivity(ReferFriendActivity referFriendActivity) {
        activityInjector.injectMembers(referFriendActivity);
    }

    @Override
    public void injectShareLinkFragment(ShareLinkFragment shareLinkFragment) {
        shareLinkInjector.injectMembers(shareLinkFragment);
    }

    @Override
    public ShareLinkPresenter getShareLinkPresenter() {
        // Calls through the unmemoized factory on every request.
        return shareLinkPresenterProvider.get();
    }

    @Override
    public ReferFriendPresenter getView() {
        return viewProvider.get();
    }

    /**
     * There is no setter for presenterModule, so build always supplies a new
     * ReferFriendInteractorModule.
     */
    public static final class ActivityComponentBuilder {
        private ReferFriendActivityModule appModule;

        private ReferFriendInteractorModule presenterModule;

        private AppComponent appComponent;

        private ActivityComponentBuilder() {
        }

        public ActivityComponentBuilder setAppComponent(AppComponent appComponent) {
            // A null argument fails here with NullPointerException rather than later in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ActivityComponentBuilder setAppModule(
                ReferFriendActivityModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public ActivityComponent build() {
            // A missing module is reported before a missing AppComponent, so when both are unset
            // only the module error appears.
            if (appModule == null) {
                throw new IllegalStateException(ReferFriendActivityModule.class.getCanonicalName() + " must be set");
            }
            if (presenterModule == null) {
                this.presenterModule = new ReferFriendInteractorModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }
    }
}
