/*
 * Dagger members injector that fills RegistrationFragment's package-private dialogController and
 * nameFormatter fields from two providers. create builds one, and injectMembers copies a fresh
 * value from each provider into the fragment.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;

public final class RegistrationFragmentMembersInjector implements MembersInjector<RegistrationFragment> {
  private static final boolean assertionsOff;

  static {
    // The flag is fixed to true, so the constructor's null checks never throw, and a null provider
    // surfaces only later in injectMembers.
    assertionsOff =  true ;
  }

  private final Provider<ActivityContext> dialogControllerProvider;
  private final Provider<DynamicProfileView> nameFormatterProvider;

  public RegistrationFragmentMembersInjector(Provider<ActivityContext> dialogControllerProvider, Provider<DynamicProfileView> nameFormatterProvider) {
    if (!assertionsOff && dialogControllerProvider == null) {
      throw  new AssertionError() ;
    }
    this.dialogControllerProvider = dialogControllerProvider;
    if (!assertionsOff && nameFormatterProvider == null) {
      throw  new AssertionError() ;
    }
    this.nameFormatterProvider = nameFormatterProvider;
  }

  public static MembersInjector<RegistrationFragment> create(Provider<ActivityContext> dialogControllerProvider, Provider<DynamicProfileView> nameFormatterProvider) {
    return  new RegistrationFragmentMembersInjector(dialogControllerProvider, nameFormatterProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw  new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call queries both providers again and overwrites any values set earlier.
    instance.dialogController = dialogControllerProvider.get();
    instance.nameFormatter = nameFormatterProvider.get();
  }
}
