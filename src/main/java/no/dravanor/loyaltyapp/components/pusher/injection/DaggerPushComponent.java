/*
 * Builds and holds the push object graph. The builder requires a PushComponentResolver,
 * initialize() connects each factory to the providers it reads from, and the public methods hand
 * out objects or inject from those providers. All providers except one are wrapped in DoubleCheck,
 * which keeps the first instance it builds. So the Context, PushDependencies, UserSession,
 * DmpTracker, SessionCallback, TokenStore, SessionManager and UriMapper are each shared across
 * every call on one component. PushOpenTracker is the exception and is built fresh each time one
 * is requested.
 */
package no.dravanor.loyaltyapp.components.pusher.injection;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.pusher.NotificationService;
import no.dravanor.loyaltyapp.components.pusher.NotificationServiceMembersInjector;
import no.dravanor.loyaltyapp.components.pusher.PushDependencies;
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity;
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivityMembersInjector;
import no.dravanor.loyaltyapp.components.pusher.SessionCallback;
import no.dravanor.loyaltyapp.components.pusher.SessionManager;
import no.dravanor.loyaltyapp.components.pusher.TokenStore;
import no.dravanor.loyaltyapp.components.pusher.UserSession;
import no.dravanor.loyaltyapp.components.pusher.tracking.PushOpenTracker;
import no.dravanor.loyaltyapp.components.pusher.tracking.PushOpenTrackerFactory;

public final class DaggerPushComponent implements PushComponent {
  private Provider<PushDependencies> dependenciesProvider;

  private Provider<Context> contextProvider;

  /**
   * Holds the cached UserSession from providePushTokenStore; the same instance goes to the
   * SessionManager, each PushOpenTracker and the NotificationService injector.
   */
  private Provider<UserSession> tokenStoreProvider;

  private Provider<DmpTracker> trackerProvider;

  private Provider<SessionCallback> analyticsProvider;

  private Provider<TokenStore> registrarProvider;

  private Provider<SessionManager> pushManagerProvider;

  private Provider<UriMapper> appLinkHandlerProvider;

  private Provider<PushOpenTracker> openTrackerProvider;

  private MembersInjector<PushHandlingActivity> pushHandlingActivityInjector;

  private MembersInjector<NotificationService> notificationServiceInjector;

  private DaggerPushComponent(PushComponentBuilder builder) {
    assert builder != null;
    // The constructor is private, so build() is the only way in, and it has already checked the
    // resolver and filled in the module.
    initialize(builder);
  }

  public static PushComponentBuilder builder() {
    return new PushComponentBuilder();
  }

  private void initialize(final PushComponentBuilder builder) {

    // Fields are assigned in dependency order, because each factory captures a provider field's
    // value at the moment it is created. Moving a line above a provider it uses would pass null,
    // which trips the factory's assert or fails on get().
    this.dependenciesProvider = dagger.internal.DoubleCheck.provider(PushDependenciesFactory.create(builder.resolver));

    this.contextProvider = dagger.internal.DoubleCheck.provider(PushContextFactory.create(builder.resolver));

    this.tokenStoreProvider =
        dagger.internal.DoubleCheck.provider(
            PushTokenStoreFactory.create(builder.module, contextProvider));

    this.trackerProvider =
        dagger.internal.DoubleCheck.provider(
            DmpTrackerFactory.create(builder.resolver, dependenciesProvider));

    this.analyticsProvider =
        dagger.internal.DoubleCheck.provider(PushAnalyticsFactory.create(builder.module, trackerProvider));

    this.registrarProvider = dagger.internal.DoubleCheck.provider(PushRegistrarFactory.create(builder.module));

    this.pushManagerProvider =
        dagger.internal.DoubleCheck.provider(
            PushManagerFactory.create(
                builder.module, tokenStoreProvider, analyticsProvider, registrarProvider));

    this.appLinkHandlerProvider =
        dagger.internal.DoubleCheck.provider(
            AppLinkHandlerFactory.create(builder.module, dependenciesProvider));

    // This provider is not wrapped in DoubleCheck, so every get() creates a new PushOpenTracker.
    // The SessionCallback and UserSession inside it are still the shared instances.
    this.openTrackerProvider =
        PushOpenTrackerFactory.create(
            analyticsProvider, tokenStoreProvider);

    this.pushHandlingActivityInjector =
        PushHandlingActivityMembersInjector.create(
            appLinkHandlerProvider, openTrackerProvider);

    this.notificationServiceInjector =
        NotificationServiceMembersInjector.create(tokenStoreProvider);
  }

  @Override
  public SessionManager getPushManager() {
    // Repeated calls return the same SessionManager because its provider caches the first one
    // built.
    return pushManagerProvider.get();
  }

  @Override
  public void inject(PushHandlingActivity target) {
    pushHandlingActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(NotificationService target) {
    notificationServiceInjector.injectMembers(target);
  }

  public static final class PushComponentBuilder {
    private PushComponentResolver resolver;

    private PushModule module;

    private PushComponentBuilder() {}

    public PushComponent build() {
      // The resolver has no default because it carries the Context and PushDependencies that the
      // whole graph reads from.
      if (resolver == null) {
        throw new IllegalStateException(
            PushComponentResolver.class.getCanonicalName() + " must be set");
      }
      // An unset module falls back to a fresh PushModule, which holds no state.
      if (module == null) {
        this.module = new PushModule();
      }
      return new DaggerPushComponent(this);
    }

    public PushComponentBuilder setResolver(PushComponentResolver resolver) {
      this.resolver = Preconditions.checkNotNull(resolver);
      return this;
    }
  }
}
