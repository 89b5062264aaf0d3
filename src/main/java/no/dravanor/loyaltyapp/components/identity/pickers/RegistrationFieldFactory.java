/*
 * Supplies the sign-up form's text inputs as ProfileFormBuilder.FieldFactory objects: email, email
 * confirmation, password, registration password and its confirmation. Each factory builds its
 * FormField<ProfilePersonalDetails> through the same FormFieldBuilder chain, varying only four
 * things: the StringPicker key, the validator passed to withOptions, the layout given to
 * layoutField, and the string resource passed to withCount. The FormContext argument is never
 * read, so each build call produces an equivalent, independent field. layoutField is the one
 * shared helper, turning a layout id into an EditTextFieldFactory.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.FormFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.StringPicker;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.EditTextFieldFactory;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.LayoutViewInflater;
import no.dravanor.loyaltyapp.components.identity.validation.EmailValidator;
import no.dravanor.loyaltyapp.components.identity.validation.PasswordValidator;
import no.dravanor.loyaltyapp.components.identity.validation.RegistrationPasswordValidator;

public class RegistrationFieldFactory {
    /**
     * Each call returns a new anonymous factory; the field it builds is keyed "registrationEmail"
     * and checked with EmailValidator.
     */
    public static ProfileFormBuilder.FieldFactory registrationEmailField() {
        return new ProfileFormBuilder.FieldFactory() {
            @Override
            public FormField<ProfilePersonalDetails> build(ProfileFormBuilder.FormContext formContext) {
                // The same chain shape is used by all five factories; only the StringPicker key,
                // validator, layout and withCount resource change, so a new field can be added by
                // copying it and changing those four.
                return FormFieldBuilder.<ProfilePersonalDetails>create()
                        .withHandler(new StringPicker("registrationEmail"))
                        .skipLocation()
                        .skipPicker()
                        .withOptions(new EmailValidator())
                        .withFieldFactory(layoutField(AppResources.Layouts.fragment_profile_field_registration_email))
                        .withCount(AppResources.Strings.error_invalid_email)
                        .build();
            }
        };
    }

    /**
     * Wraps the layout id in a LayoutViewInflater and hands that to a new EditTextFieldFactory;
     * every factory here goes through this, and the id is not checked.
     */
    public static EditTextFieldFactory layoutField(int layoutId) {
        return new EditTextFieldFactory(new LayoutViewInflater(layoutId));
    }


    /**
     * Shares EmailValidator with the primary email field but has its own key
     * "registrationEmailConfirm", layout and property_error_email_confirm resource.
     */
    public static ProfileFormBuilder.FieldFactory registrationEmailConfirmField() {
        return new ProfileFormBuilder.FieldFactory() {
            @Override
            public FormField<ProfilePersonalDetails> build(ProfileFormBuilder.FormContext formContext) {
                return FormFieldBuilder.<ProfilePersonalDetails>create()
                        .withHandler(new StringPicker("registrationEmailConfirm"))
                        .skipLocation()
                        .skipPicker()
                        .withOptions(new EmailValidator())
                        .withFieldFactory(layoutField(AppResources.Layouts.fragment_profile_field_registration_email_confirm))
                        .withCount(AppResources.Strings.property_error_email_confirm)
                        .build();
            }
        };
    }


    /**
     * Uses PasswordValidator, not the RegistrationPasswordValidator of the two registration
     * password fields below, under the plain key "password".
     */
    public static ProfileFormBuilder.FieldFactory passwordField() {
        return new ProfileFormBuilder.FieldFactory() {
            @Override
            public FormField<ProfilePersonalDetails> build(ProfileFormBuilder.FormContext formContext) {
                return FormFieldBuilder.<ProfilePersonalDetails>create()
                        .withHandler(new StringPicker("password"))
                        .skipLocation()
                        .skipPicker()
                        .withOptions(new PasswordValidator())
                        .withFieldFactory(layoutField(AppResources.Layouts.fragment_profile_field_password))
                        .withCount(AppResources.Strings.error_invalid_password)
                        .build();

            }
        };
    }

    /**
     * Key "registrationPassword" with RegistrationPasswordValidator; the confirmation field below
     * uses the same validator class.
     */
    public static ProfileFormBuilder.FieldFactory registrationPasswordField() {
        return new ProfileFormBuilder.FieldFactory() {
            @Override
            public FormField<ProfilePersonalDetails> build(ProfileFormBuilder.FormContext formContext) {
                return FormFieldBuilder.<ProfilePersonalDetails>create()
                        .withHandler(new StringPicker("registrationPassword"))
                        .skipLocation()
                        .skipPicker()
                        .withOptions(new RegistrationPasswordValidator())
                        .withFieldFactory(layoutField(AppResources.Layouts.fragment_profile_field_registration_password))
                        .withCount(AppResources.Strings.property_error_password)
                        .build();
            }
        };
    }

    /**
     * Validated with its own RegistrationPasswordValidator instance; only its key, layout and
     * property_error_password_confirm resource differ from registrationPasswordField.
     */
    public static ProfileFormBuilder.FieldFactory registrationPasswordConfirmField() {
        return new ProfileFormBuilder.FieldFactory() {
            @Override
            public FormField<ProfilePersonalDetails> build(ProfileFormBuilder.FormContext formContext) {
                return FormFieldBuilder.<ProfilePersonalDetails>create()
                        .withHandler(new StringPicker("registrationPasswordConfirm"))
                        .skipLocation()
                        .skipPicker()
                        .withOptions(new RegistrationPasswordValidator())
                        .withFieldFactory(layoutField(AppResources.Layouts.fragment_profile_field_registration_password_confirm))
                        .withCount(AppResources.Strings.property_error_password_confirm)
                        .build();
            }
        };
    }
}
