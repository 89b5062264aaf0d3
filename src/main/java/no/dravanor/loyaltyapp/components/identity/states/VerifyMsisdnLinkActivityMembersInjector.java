/*
 * Injects VerifyMsisdnLinkActivity for Dagger by keeping one provider per injected field and
 * assigning launcherNavigator and postAuthenticationIntentInterceptor from them when injectMembers
 * runs.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import no.dravanor.loyaltyapp.components.identity.IntentTransformer;
import no.dravanor.loyaltyapp.components.identity.VoidAction;

/**
 * A {@link dagger.MembersInjector} that injects the {@code launcherNavigator} and
 * {@code postAuthenticationIntentInterceptor} fields of {@link VerifyMsisdnLinkActivity}.
 */
public final class VerifyMsisdnLinkActivityMembersInjector implements dagger.MembersInjector<VerifyMsisdnLinkActivity> {
  /**
   * Supplies the value assigned to launcherNavigator.
   */
  private final javax.inject.Provider<VoidAction> launcherNavigatorProvider;

  private final javax.inject.Provider<IntentTransformer> interceptorProvider;

  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  public VerifyMsisdnLinkActivityMembersInjector(javax.inject.Provider<VoidAction> launcherNavigatorProvider, javax.inject.Provider<IntentTransformer> interceptorProvider) {
    if (!assertionsOff && launcherNavigatorProvider == null) {
      throw new AssertionError();
    }
    this.launcherNavigatorProvider = launcherNavigatorProvider;
    if (!assertionsOff && interceptorProvider == null) {
      throw new AssertionError();
    }
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Static factory that builds the injector from the two providers, just as the constructor does.
   */
  public static dagger.MembersInjector<VerifyMsisdnLinkActivity> create(javax.inject.Provider<VoidAction> launcherNavigatorProvider, javax.inject.Provider<IntentTransformer> interceptorProvider) {
    return new VerifyMsisdnLinkActivityMembersInjector(launcherNavigatorProvider, interceptorProvider);
  }

  @Override
  public void injectMembers(VerifyMsisdnLinkActivity instance) {
    // A null activity is rejected with a NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are queried again on every call, so each injection receives whatever the
    // provider returns at that moment, for example a new instance for an unscoped binding.
    instance.launcherNavigator = launcherNavigatorProvider.get();
    instance.postAuthenticationIntentInterceptor = interceptorProvider.get();
  }

}
