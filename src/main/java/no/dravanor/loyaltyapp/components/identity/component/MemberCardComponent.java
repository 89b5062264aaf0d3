/*
 * Builds the object graph for the member card and member card QR code screens from an activity
 * holder, two modules and a parent IdentityComponent. It then injects those activities and hands
 * out the member card presenter. The builder collects and checks the inputs, and the constructor
 * passes it to initialize, which chains providers so that later ones take earlier ones as
 * arguments. Three providers call into the parent component on every request, and both activity
 * injectors share the navigation host and auth callback providers. The member card presenter is
 * wrapped in DoubleCheck, so one instance serves each component.
 */
package no.dravanor.loyaltyapp.components.identity.component;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.di.ActivityHolder;
import no.dravanor.loyaltyapp.components.identity.di.DialogFactory;
import no.dravanor.loyaltyapp.components.identity.di.AuthCallbackFactory;
import no.dravanor.loyaltyapp.components.identity.di.MemberCardModule;
import no.dravanor.loyaltyapp.components.identity.di.NavigationModule;
import no.dravanor.loyaltyapp.components.identity.di.ProvideMemberCardFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideMemberCardQrCodeFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodePresenter;

/**
 * Wires the member card and QR code activities against a parent IdentityComponent. It keeps its
 * own bridges to the parent, separate from DaggerAuthenticationComponent's, and they reject null the same
 * way.
 */
public final class MemberCardComponent implements MemberCardActivityComponent {

    /**
     * Because this constant is true, the constructor's null check on the builder is never
     * evaluated and the builder goes straight to initialize.
     */
    private static final boolean assertionsOff = true;

    /**
     * Built from the activity holder, and it feeds the navigation host provider.
     */
    private Provider<android.support.v7.app.AppCompatActivity> supportActivityProvider;
    private Provider<LoginConfig> loginConfigProvider;
    private Provider<NavigationHost> navigationHostProvider;
    private Provider<AuthCallback> authCallbackProvider;
    /**
     * Takes navigationHostProvider and authCallbackProvider, so it must be assigned after both.
     */
    private MembersInjector<MemberCardActivity> memberCardActivityMembersInjector;
    private Provider<IdentityManager> identityManagerProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<MemberCardQrCodePresenter> memberCardQrCodePresenterProvider;
    private MembersInjector<MemberCardQrCodeActivity> memberCardQrCodeActivityMembersInjector;
    private Provider<MemberCardPresenter> memberCardPresenterProvider;

    public static MemberCardComponentBuilder builder() {
        return new MemberCardComponentBuilder();
    }

    private MemberCardComponent(MemberCardComponentBuilder builder) {
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        } else {
            this.initialize(builder);
        }
    }

    /**
     * Fields are assigned in dependency order. Each factory receives the provider objects as they
     * are at that moment, so moving a line above the providers it takes would pass null into that
     * factory.
     */
    private void initialize(final MemberCardComponentBuilder builder) {
        this.supportActivityProvider = DialogFactory.create(builder.activityHolder);
        // Bridge to the parent that resolves LoginConfig by calling getSessionManager on the
        // parent each time get runs, with no caching here. A null result throws
        // NullPointerException carrying the message below.
        this.loginConfigProvider = new Factory<LoginConfig>() {
            private final IdentityComponent component;

            {
                this.component = builder.identityComponent;
            }

            @Override
            public LoginConfig get() {
                return this.resolve();
            }

            public LoginConfig resolve() {
                return Preconditions.checkNotNull(this.component.getSessionManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.navigationHostProvider = ProvideNavigatorFactory.create(builder.navigationModule, this.supportActivityProvider, this.loginConfigProvider);
        // The activity holder feeds both this callback and the support activity provider.
        this.authCallbackProvider = AuthCallbackFactory.create(builder.activityHolder, this.loginConfigProvider);
        this.memberCardActivityMembersInjector = MemberCardActivityMembersInjector.create(this.navigationHostProvider, this.authCallbackProvider);
        // Same bridge pattern as loginConfigProvider, forwarding to getIdentityManager on the
        // parent.
        this.identityManagerProvider = new Factory<IdentityManager>() {
            private final IdentityComponent component;

            {
                this.component = builder.identityComponent;
            }

            @Override
            public IdentityManager get() {
                return this.resolve();
            }

            public IdentityManager resolve() {
                return Preconditions.checkNotNull(this.component.getIdentityManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Same bridge pattern, forwarding to getAnalytics. This provider and
        // identityManagerProvider feed both presenter factories.
        this.analyticsTrackerProvider = new Factory<AnalyticsTracker>() {
            private final IdentityComponent component;

            {
                this.component = builder.identityComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return this.resolve();
            }

            public AnalyticsTracker resolve() {
                return Preconditions.checkNotNull(this.component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This is not wrapped in DoubleCheck, so each get goes back to
        // ProvideMemberCardQrCodeFactory.
        this.memberCardQrCodePresenterProvider = ProvideMemberCardQrCodeFactory.create(builder.memberCardModule, this.identityManagerProvider, this.analyticsTrackerProvider);
        this.memberCardQrCodeActivityMembersInjector = MemberCardQrCodeActivityMembersInjector.create(this.navigationHostProvider, this.authCallbackProvider, this.memberCardQrCodePresenterProvider);
        // DoubleCheck keeps the first result, so the presenter is created on the first request and
        // every later call to memberCardPresenter on this component returns that same instance.
        this.memberCardPresenterProvider = DoubleCheck.provider(ProvideMemberCardFactory.create(builder.memberCardModule, this.identityManagerProvider, this.analyticsTrackerProvider));
    }

    /**
     * Fills the QR code activity's injected members from the navigation host, auth callback and QR
     * code presenter providers. initialize must have run first, which the constructor ensures.
     */
    @Override
    public void inject(MemberCardQrCodeActivity activity) {
        this.memberCardQrCodeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MemberCardActivity activity) {
        this.memberCardActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public MemberCardPresenter memberCardPresenter() {
        return this.memberCardPresenterProvider.get();
    }

    /**
     * Collects the parent component and the activity holder. The two modules have no setters, so
     * build always default-constructs them.
     */
    public static final class MemberCardComponentBuilder {
        private ActivityHolder activityHolder;
        private NavigationModule navigationModule;
        private MemberCardModule memberCardModule;
        private IdentityComponent identityComponent;

        private MemberCardComponentBuilder() {
        }

        /**
         * Null is rejected here at once rather than when build runs.
         */
        public MemberCardComponentBuilder identityComponent(IdentityComponent identityComponent) {
            this.identityComponent = Preconditions.checkNotNull(identityComponent);
            return this;
        }

        public MemberCardComponentBuilder activityHolder(ActivityHolder activityHolder) {
            this.activityHolder = Preconditions.checkNotNull(activityHolder);
            return this;
        }

        /**
         * activityHolder is checked before identityComponent, so when both are missing the
         * exception names ActivityHolder. Calling build twice makes two components that share the
         * same module instances but keep separate presenter caches.
         */
        public MemberCardActivityComponent build() {
            if (this.activityHolder == null) {
                throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
            } else {
                if (this.navigationModule == null) {
                    this.navigationModule = new NavigationModule();
                }

                if (this.memberCardModule == null) {
                    this.memberCardModule = new MemberCardModule();
                }

                if (this.identityComponent == null) {
                    throw new IllegalStateException(IdentityComponent.class.getCanonicalName() + " must be set");
                } else {
                    return new MemberCardComponent(this);
                }
            }
        }
    }
}
