/*
 * Dagger factory that produces a ProfileFieldBuilder on demand. It keeps the ProfileModule and
 * three providers, and each get() pulls a DynamicProfileView, an IconResolver and a LoginConfig
 * from them and passes them to provideDynamicProfilePresenter. Since that module method builds a
 * new object, every call returns a fresh builder, and a null result throws instead of being
 * returned.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IconResolver;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;

public final class ProvideDynamicProfileFactory
    implements Factory {
  private final ProfileModule module;
  private final Provider<DynamicProfileView> apiProvider;
  private final Provider<IconResolver> profileStateProvider;
  private final Provider<LoginConfig> identityProvider;

  public ProvideDynamicProfileFactory(
      ProfileModule module,
      Provider<DynamicProfileView> apiProvider,
      Provider<IconResolver> profileStateProvider,
      Provider<LoginConfig> identityProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException inside provideDynamicProfile.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert profileStateProvider != null;
    this.profileStateProvider = profileStateProvider;
    assert identityProvider != null;
    this.identityProvider = identityProvider;
  }

  public static Factory<ProfileFieldBuilder> create(
      ProfileModule module,
      Provider<DynamicProfileView> apiProvider,
      Provider<IconResolver> profileStateProvider,
      Provider<LoginConfig> identityProvider) {
    return new ProvideDynamicProfileFactory(module, apiProvider, profileStateProvider, identityProvider);
  }

  /**
   * get() returns Object because the class implements Factory without a type argument; create() is
   * where the Factory<ProfileFieldBuilder> type is stated.
   */
  @Override
  public Object get() {
    return provideDynamicProfile();
  }

  public ProfileFieldBuilder provideDynamicProfile() {
    return Preconditions.checkNotNull(
        module.provideDynamicProfilePresenter(
            apiProvider.get(), profileStateProvider.get(), identityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
