/*
 * Dagger MembersInjector for AppLinkingActivity. It holds one Provider per @Inject field, and
 * injectMembers sets uriMapper, analytics, intentHandler and sessionManager from them. create() is
 * a static factory that calls the constructor. The activity's fields are package-private, which
 * lets this class in the same package assign them directly.
 */
package no.dravanor.loyaltyapp.components.app_linking;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsCore;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public final class AppLinkingActivity_MembersInjector implements MembersInjector<AppLinkingActivity> {

  private final Provider<UriMapper> uriMapperProvider;

  private final Provider<AnalyticsCore> analyticsProvider;

  private final Provider<IntentHandler> intentHandlerProvider;

  private final Provider<no.dravanor.loyaltyapp.components.identity.core.SessionManager> sessionManagerProvider;

  public AppLinkingActivity_MembersInjector(Provider<UriMapper> uriMapperProvider, Provider<AnalyticsCore> analyticsProvider, Provider<IntentHandler> intentHandlerProvider, Provider<no.dravanor.loyaltyapp.components.identity.core.SessionManager> sessionManagerProvider) {  
    // The assert statements only run when the JVM has assertions enabled; otherwise null providers
    // are stored unchecked.
    assert uriMapperProvider != null;
    this.uriMapperProvider = uriMapperProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert intentHandlerProvider != null;
    this.intentHandlerProvider = intentHandlerProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AppLinkingActivity> create(Provider<UriMapper> uriMapperProvider, Provider<AnalyticsCore> analyticsProvider, Provider<IntentHandler> intentHandlerProvider, Provider<no.dravanor.loyaltyapp.components.identity.core.SessionManager> sessionManagerProvider) {  
      return new AppLinkingActivity_MembersInjector(uriMapperProvider, analyticsProvider, intentHandlerProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(AppLinkingActivity instance) {  
    // A null activity fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once per provider; whether that yields a shared or a new object
    // depends on the provider's binding.
    instance.uriMapper = uriMapperProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.intentHandler = intentHandlerProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

}
