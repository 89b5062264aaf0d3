/*
 * Assembles a FormDefinition for profile details, with ProfileDetailsCollector as the reader and
 * ProfileDetailsBinder as the writer. Fields enter through addRequiredField or addOptionalField,
 * either directly or built from a FieldFactory with the builder's FormContext. Each field is
 * marked required or not, announced to the listeners, then added to the definition builder.
 * execute calls clear on that builder, and getResult builds from it.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

public class ProfileFormBuilder {
    private final FormDefinition.FormDefinitionBuilder<ProfilePersonalDetails> resultHandler;
    private final FormContext config;
    private ArrayList<FieldListener> listeners = new ArrayList<>();
    private List<String> keys = new ArrayList<>();
    public List<FieldFactory> fields = new ArrayList<>();

    public ProfileFormBuilder(Context context) {
        this(new AndroidFormContext(context));
    }

    public ProfileFormBuilder(FormContext config) {
        this.config = config;
        resultHandler = new FormDefinition.FormDefinitionBuilder<>(
            new ProfileDetailsCollector(),
            new ProfileDetailsBinder()
        );
    }

    private void notifyListeners(FormField field) {
        for (FieldListener listener : listeners) {
            listener.onFieldAdded(field);
        }
    }

    /**
     * Listeners are told about the field before it is added to the definition builder.
     */
    private ProfileFormBuilder register(FormField<ProfilePersonalDetails> field) {
        notifyListeners(field);
        resultHandler.addField(field);
        return this;
    }

    public List<String> getKeys() {
        return keys;
    }

    public ProfileFormBuilder setKeys(List<String> keys) {
        this.keys = keys;
        return this;
    }

    /**
     * Builds the field with this builder's FormContext and marks it required.
     */
    public ProfileFormBuilder addFieldFactory(FieldFactory field) {
        return addRequiredField(field.build(config));
    }

    public ProfileFormBuilder addRequiredField(FormField<ProfilePersonalDetails> field) {
        // The flag is set on the caller's field object itself.
        field.setRequired(true);
        return register(field);
    }

    public ProfileFormBuilder setFields(List<FieldFactory> fields) {
        this.fields = fields;
        return this;
    }

    /**
     * Builds the field with this builder's FormContext and marks it optional; earlier fields are
     * kept.
     */
    public ProfileFormBuilder setFieldFactory(FieldFactory field) {
        return addOptionalField(field.build(config));
    }

    public ProfileFormBuilder addOptionalField(FormField<ProfilePersonalDetails> field) {
        field.setRequired(false);
        return register(field);
    }

    public void execute() {
        resultHandler.clear();
    }

    public FormDefinition<ProfilePersonalDetails> getResult() {
        return resultHandler.build();
    }

    /**
     * Wraps an Android Context as the FormContext passed to field factories.
     */
    public static class AndroidFormContext implements FormContext {
        private final Context context;

        public AndroidFormContext(Context context) {
            this.context = context;
        }
    }

    public interface FormContext {
    }

    public interface FieldListener {
        void onFieldAdded(FormField field);
    }

    public interface FieldFactory {
        FormField<ProfilePersonalDetails> build(FormContext context);
    }

}
