/*
 * Copies four collaborators into a PersonalDetailsFragment's package-private fields, taking each
 * one from its own Provider. The providers are fixed at construction, and create is only a static
 * factory for the same constructor. Each injectMembers call asks every provider again, so the
 * providers decide whether instances are shared.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.identity.FieldNavigator;
import no.dravanor.loyaltyapp.components.identity.FormRenderer;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;

public final class PersonalDetailsFragmentMembersInjector implements MembersInjector<PersonalDetailsFragment> {
    private final Provider<FieldNavigator> buttonAnimatorProvider;
    private final Provider<FormRenderer> formFactoryProvider;
    private final Provider<PhoneNumberParser> msisdnValidatorProvider;
    private final Provider<ActivityContext> errorMapperProvider;

    public PersonalDetailsFragmentMembersInjector(Provider<FieldNavigator> buttonAnimatorProvider,
                                                  Provider<FormRenderer> formFactoryProvider,
                                                  Provider<PhoneNumberParser> msisdnValidatorProvider,
                                                  Provider<ActivityContext> errorMapperProvider) {
        // These are Java assert statements, so the null checks only run when assertions are
        // enabled. Otherwise a null provider is stored and fails later at get().
        assert buttonAnimatorProvider != null;
        this.buttonAnimatorProvider = buttonAnimatorProvider;
        assert formFactoryProvider != null;
        this.formFactoryProvider = formFactoryProvider;
        assert msisdnValidatorProvider != null;
        this.msisdnValidatorProvider = msisdnValidatorProvider;
        assert errorMapperProvider != null;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static MembersInjector<PersonalDetailsFragment> create(Provider<FieldNavigator> buttonAnimatorProvider,
                                                                  Provider<FormRenderer> formFactoryProvider,
                                                                  Provider<PhoneNumberParser> msisdnValidatorProvider,
                                                                  Provider<ActivityContext> errorMapperProvider) {
        return new PersonalDetailsFragmentMembersInjector(
                buttonAnimatorProvider,
                formFactoryProvider,
                msisdnValidatorProvider,
                errorMapperProvider);
    }

    @Override
    public void injectMembers(PersonalDetailsFragment instance) {
        // A null fragment is rejected before any provider is asked, so no get() runs for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field is assigned from a fresh get() call, in the same order as the constructor
        // parameters.
        instance.buttonAnimator = buttonAnimatorProvider.get();
        instance.formFactory = formFactoryProvider.get();
        instance.msisdnValidator = msisdnValidatorProvider.get();
        instance.errorMapper = errorMapperProvider.get();
    }
}
