/*
 * Turns each profile-schema property into a FieldFactory by choosing a step class from the
 * property's type, subtype, value list and format. Each private builder fills a FieldSpecBuilder
 * with the key as tag, the visibility, a localized label, an icon hint from the IconResolver and
 * an input type. It then adds converters or pickers and hands the result to one step's create
 * method. Labels come from DynamicProfileView, with key or raw-value fallbacks. The
 * package-private LoginConfig is read here for login mode and the date-picker setting, and read by
 * the steps for disabled fields. buildTerms and buildConsentField create fields that do not come
 * from a schema property.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.text.InputType;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.identity.FieldSpec.FieldSpecBuilder;
import no.dravanor.loyaltyapp.components.identity.IconResolver;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.LoginMode;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FieldFactory;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperty;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.consent.ConsentModel;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.validation.DateLayoutOption;
import no.dravanor.loyaltyapp.components.identity.validation.EmailValidator;
import no.dravanor.loyaltyapp.components.identity.validation.LayoutOption;
import no.dravanor.loyaltyapp.components.identity.validation.TextLayoutOption;
import no.dravanor.loyaltyapp.components.identity.pickers.DatePickerField;
import no.dravanor.loyaltyapp.components.identity.pickers.DropdownField;
import no.dravanor.loyaltyapp.components.identity.pickers.InterestsPickerTrigger;
import no.dravanor.loyaltyapp.components.identity.pickers.SelectionClickListener;
import no.dravanor.loyaltyapp.components.identity.pickers.TermsClickListener;
import no.dravanor.loyaltyapp.components.identity.pickers.converter.Converter;
import no.dravanor.loyaltyapp.components.identity.pickers.converter.Converters;
import no.dravanor.loyaltyapp.components.identity.pickers.converter.ProfileItemConverter;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public class ProfileFieldBuilder {

    /**
     * Lookups through it can give null or empty text. localize falls back to the key on both,
     * while the list and consent builders handle them differently.
     */
    private DynamicProfileView translations;
    /**
     * Only its iconForField(key) result is used, as the hint of each spec except the dynamic
     * picker's.
     */
    private IconResolver profileStore;
    /**
     * Package-private so step classes can read it directly as builder.session.
     */
    LoginConfig session;

    public ProfileFieldBuilder(DynamicProfileView translations, IconResolver profileStore, LoginConfig session) {
        this.translations = translations;
        this.profileStore = profileStore;
        this.session = session;
    }

    /**
     * Maps a "date" format to TYPE_CLASS_DATETIME and an "email" format to
     * TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS. A null or any other format gets TYPE_CLASS_TEXT.
     * Every builder passes the result to labelResourceId.
     */
    private int inputType(ProfileProperty property) {
        String type = property.getFormat();
        if (type != null) {
            if (type.equals("date")) {
                return InputType.TYPE_CLASS_DATETIME;
            } else if (type.equals("email")) {
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS;
            }
        }

        return InputType.TYPE_CLASS_TEXT;
    }

    /**
     * Returns the current time moved back by the given number of years. For example, yearsAgo(15)
     * gives the same day and time 15 years earlier. A negative argument moves the date forward
     * instead.
     */
    public static Calendar yearsAgo(int year) {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -year);
        return calendar;
    }

    private String localize(String key) {
        // Both a null and an empty translation fall back to the key itself. For example, an empty
        // result for "email" yields the label "email".
        String value = translations.translate(key);

        if (value != null) {
            if (value.isEmpty()) {
                value = key;
            }
        } else {
            value = key;
        }
        return value;
    }

    /**
     * Returns the validator matching the property's format.
     */
    final LayoutOption createFormatter(String key, ProfileProperty property) {
        // Only "email" and "date" get special options, and a null format falls through to
        // TextLayoutOption. The date pattern here is dd/MM/yyyy, while buildIsoDateField uses
        // yyyy-MM-dd.
        String type = property.getFormat();
        if (type != null) {
            if (type.equals("email")) {
                return new EmailValidator();

            } else if (type.equals("date")) {
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                return new DateLayoutOption(format);
            }
        }

        return new TextLayoutOption();
    }

    /**
     * Build a dynamic picker field matching the requested spec
     */
    private FieldFactory buildDynamicPicker(String key, ProfileProperty property) {
        // Unlike the other builders, no hint is set for this spec.
        final FieldSpecBuilder info = new FieldSpecBuilder();
        info.tagName(key)
                .visible(property.isVisible())
                .label(localize(key))
                .labelResourceId(inputType(property));

        // integer items
        Converter converter;
        // getItems() is dereferenced directly, so an array property reaching this method needs
        // items with a non-null type.
        if (property.getItems().getType().equals("integer")) {
            converter = new Converter() {
                @Override
                public Object parse(String value) {
                    return parseList(value);
                }

                @Override
                public String format(Object value) {
                    return formatList((List<Integer>) value);
                }

                /**
                 * Parse comma separate value into its list of integer values
                 */
                public List<Integer> parseList(String values) {
                    // Splits on commas and parses each piece, so "3,7,12" gives [3, 7, 12]. An
                    // empty string gives an empty list. A piece such as " 7" (from "3, 7") or any
                    // non-digit text makes Integer.valueOf throw NumberFormatException.
                    List<Integer> list = new ArrayList<>();
                    for (String value : TextUtils.split(values, ",")) {
                        list.add(Integer.valueOf(value));
                    }
                    return list;
                }

                /**
                 * Format the integer list as a comma separated value
                 */
                public String formatList(List<Integer> values) {
                    // A null list stays null. Otherwise [3, 7] becomes "3,7", the inverse of
                    // parseList.
                    if (values == null) {
                        return null;
                    }
                    return TextUtils.join(",", values);
                }
            };
        } else {
            converter = Converters.STRING_LIST_CONVERTER;
        }

        return ChoiceListStep.create(key, converter, info, property);
    }

    private FieldFactory buildSimpleField(String key, ProfileProperty property) {
        FieldSpecBuilder info = new FieldSpecBuilder();
        info.tagName(key)
                .visible(property.isVisible())
                .label(localize(key))
                .hint(profileStore.iconForField(key))
                .labelResourceId(inputType(property));

        return FieldStep.create(this, key, property, info);
    }

    private FieldFactory buildEmailField(String key, ProfileProperty property) {
        FieldSpecBuilder info = new FieldSpecBuilder();
        info.tagName(key)
                .visible(property.isVisible())
                .label(localize(key))
                .hint(profileStore.iconForField(key))
                .labelResourceId(inputType(property));

        return PlainFieldStep.create(this, key, property, info);
    }

    private FieldFactory buildListField(String key, ProfileProperty property) {
        FieldSpecBuilder info = new FieldSpecBuilder();
        info.tagName(key)
                .visible(property.isVisible())
                .label(localize(key))
                .hint(profileStore.iconForField(key))
                .labelResourceId(inputType(property));

        // Each allowed value becomes a ProfileAttribute labelled by looking up key.value. For key
        // "gender" and value "male", that is "gender.male". A null lookup keeps the raw value, but
        // an empty one is kept as is, unlike in localize.
        List<ProfileAttribute> attr = new ArrayList<>();
        final String type = property.getType();
        // getValues() is non-null here, since createField only calls this method when a value list
        // exists.
        for (String value : property.getValues()) {
            String translation = translations.translate(key + "." + value);
            if (translation == null) {
                translation = value;
            }
            attr.add(new ProfileAttribute(value, translation, type));
        }

        // This one converter is shared by the dropdown and, through MultiChoiceStep, by the
        // binder.
        ProfileItemConverter values = new ProfileItemConverter(attr, type);
        // The title uses translate directly, so a missing translation reaches DropdownField as
        // null or empty instead of falling back to the key.
        DropdownField picker = new DropdownField(key, translations.translate(key), attr, values);
        return MultiChoiceStep.create(this, key, type, values, picker, info);
    }

    private FieldFactory buildOptionsField(String key, ProfileProperty property) {
        FieldSpecBuilder info = new FieldSpecBuilder();
        info.tagName(key)
                .label(localize(key))
                .visible(property.isVisible())
                .hint(profileStore.iconForField(key))
                .labelResourceId(inputType(property));

        // Labels take the items' type, not the property's type. Translation lookup and null
        // fallback are the same as in buildListField.
        String type = property.getItems().getType();
        List<ProfileAttribute> attr = new ArrayList<>();

        for (String value : property.getItems().getOptions()) {
            String translation = translations.translate(key + "." + value);
            if (translation == null) {
                translation = value;
            }
            attr.add(new ProfileAttribute(value, translation, type));
        }

        // The key "interests" gets an InterestsPickerTrigger, which receives none of the
        // attributes built above. Every other key gets a SelectionClickListener holding them.
        return ItemPickerStep.create(key, key.equals("interests") ? new InterestsPickerTrigger() : new SelectionClickListener(key, type, attr), info);
    }

    private FieldFactory buildIsoDateField(String key, ProfileProperty property) {
        // One yyyy-MM-dd format instance drives the converter, which also goes to the
        // DatePickerField, and BirthdateStep's layout option.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        FieldSpecBuilder info = new FieldSpecBuilder();

        info.tagName(key)
                .label(localize(key))
                .hint(profileStore.iconForField(key))
                .visible(property.isVisible())
                .labelResourceId(inputType(property));

        Converter<Date> prompt = Converters.dateConverter(format);
        // The session decides whether the system date picker is overridden.
        final DatePickerField datePicker = new DatePickerField(key, prompt, session.getOverrideSystemDatePicker());
        // A minimum of 0 counts as unset and becomes 15. With getMinYearsSince() of 18, the second
        // bound is 18 years back from now; with 0, it is 15 years back. The first bound is left
        // null.
        datePicker.setRange(null, yearsAgo(property.getMinYearsSince() == 0 ? 15 : property.getMinYearsSince()));

        return BirthdateStep.create(this, key, prompt, datePicker, format, info);
    }

    public FieldFactory buildTerms() {
        return TermsStep.create(new TermsClickListener());
    }

    public FieldFactory buildConsentField(String field) {
        // The title and the yes/no labels go through localize, so they fall back to the lookup
        // keys (field, field.__yes__, field.__no__). The read-more text and the description use
        // translate directly and get no fallback.
        String title = localize(field);
        String y = localize(field + ".__yes__");
        String n = localize(field + ".__no__");
        String more = translations.translate(field + ".read_more");
        String description = translations.translate(field + ".title");
        ConsentModel consent = new ConsentModel(field, title, y, n, description, more);

        return ConsentStep.create(this, consent, field);
    }

    public FieldFactory createField(String key, ProfileProperty property) {
        // Returns null for a missing key or property, and for any type other than "string",
        // "integer" or "array", so callers must handle null. getType() must not be null, since
        // equals is called on it.
        if (property == null || key == null) {
            return null;
        }

        String type = property.getType();
        String subtype = property.getSubType();
        property.getMaxItems();
        String formatType = property.getFormat();

        // Strings or integers
        if (type.equals("string") || type.equals("integer")) {
            // A null value list means free entry. A non-null list, even an empty one, goes to
            // buildListField.
            if (property.getValues() == null) {
                if (formatType != null && formatType.equals("date")) {
                    return buildIsoDateField(key, property);
                } else {
                    // Only the "msisdn" key in Email login mode takes the PlainFieldStep path.
                    // Every other free-entry key goes to FieldStep.
                    if ((key.equals("msisdn")) && session.getLoginMode().equals(LoginMode.Email)) {
                        return buildEmailField(key, property);
                    } else {
                        return buildSimpleField(key, property);
                    }
                }
            } else {
                return buildListField(key, property);
            }
        } else if (type.equals("array")) {
            // Only the subtype "dynamic" gets the in-form ChoiceListStep. A null or any other
            // subtype uses the option picker.
            if (subtype != null && subtype.equals("dynamic")) {
                return buildDynamicPicker(key, property);
            } else {
                return buildOptionsField(key, property);
            }
        }

        return null;
    }
}
