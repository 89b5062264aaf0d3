/*
 * Fills the four injectable fields of a PersonalDetailsFragment from providers. The constructor
 * keeps the providers, and create is a static factory over the same arguments. injectMembers calls
 * get() on each provider once per injection and writes the fragment's package-visible fields
 * directly, which is why the fragment leaves them non-private.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.identity.FieldNavigator;
import no.dravanor.loyaltyapp.components.identity.FormRenderer;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;

public final class PersonalDetailsFragmentMembersInjector implements MembersInjector<PersonalDetailsFragment> {
  private final Provider<FieldNavigator> fieldNavigatorProvider;
  private final Provider<FormRenderer> formRendererProvider;
  private final Provider<ActivityContext> activityContextProvider;
  private final Provider<LoginConfig> loginConfigProvider;

  public PersonalDetailsFragmentMembersInjector(Provider<FieldNavigator> fieldNavigatorProvider,
      Provider<FormRenderer> formRendererProvider,
      Provider<ActivityContext> activityContextProvider,
      Provider<LoginConfig> loginConfigProvider) {  
    // These null checks apply only when the JVM runs with assertions enabled; otherwise a null
    // provider surfaces later in injectMembers.
    assert fieldNavigatorProvider != null;
    this.fieldNavigatorProvider = fieldNavigatorProvider;
    assert formRendererProvider != null;
    this.formRendererProvider = formRendererProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert loginConfigProvider != null;
    this.loginConfigProvider = loginConfigProvider;
  }

  public static MembersInjector<PersonalDetailsFragment> create(
      Provider<FieldNavigator> fieldNavigatorProvider,
      Provider<FormRenderer> formRendererProvider,
      Provider<ActivityContext> activityContextProvider,
      Provider<LoginConfig> loginConfigProvider) {  
    return new PersonalDetailsFragmentMembersInjector(fieldNavigatorProvider, formRendererProvider, activityContextProvider, loginConfigProvider);
  }

  @Override
  public void injectMembers(PersonalDetailsFragment instance) {  
    // A null target fails before any provider is asked for a value, so no field is half-written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field order follows the constructor's provider order; each field gets whatever its provider
    // returns at this moment.
    instance.fieldNavigator = fieldNavigatorProvider.get();
    instance.formRenderer = formRendererProvider.get();
    instance.activityContext = activityContextProvider.get();
    instance.loginConfig = loginConfigProvider.get();
  }
}
