/*
 * Bundles an ordered list of form fields with the reader and writer that move data between a
 * FormController and a value of type T. read, readAll, write and writeConsents simply delegate to
 * those collaborators. The nested builder gathers fields and reader/writer pairs, then produces a
 * definition with the same field order.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;

public class FormDefinition<T> {
    private final ValueReader<T> reader;
    private final ValueWriter<T> writer;
    private final List<FormField<T>> fields;

    protected FormDefinition(ValueReader<T> reader, ValueWriter<T> writer) {
        this.reader = reader;
        this.writer = writer;
        this.fields = new ArrayList<>();
    }


    public T read(FormController controller) {
        return reader.readValue(controller);
    }

    /**
     * Returns the internal list itself, so callers that change it change the definition.
     */
    public List<FormField<T>> getFields() {
        return fields;
    }

    protected void addField(FormField<T> element) {
        this.fields.add(element);
    }

    public void write(FormController controller, T data) {
        writer.writeValue(controller, data);
    }

    public void writeConsents(FormController controller, UserConsentsRRO data) {
        writer.writeConsents(controller, data);
    }

    public HashMap<String, Object> readAll(FormController controller) {
        return reader.readValues(controller);
    }

    public static class FormDefinitionBuilder<T> {
        private final ValueReader<T> reader;
        private final ValueWriter<T> writer;
        private final List<FormField<T>> fields;

        public FormDefinitionBuilder(ValueReader<T> reader, ValueWriter<T> writer) {
            this.reader = reader;
            this.writer = writer;
            this.fields = new ArrayList<>();
        }

        public FormDefinitionBuilder addField(FormField<T> field) {
            fields.add(field);
            return this;
        }

        /**
         * Empties the builder so it can be reused. Definitions already built keep their fields,
         * because build copies the field references into each definition's own list.
         */
        public void clear() {
            fields.clear();
        }

        /**
         * Fields are added in insertion order, which becomes the render and navigation order of
         * the form.
         */
        public FormDefinition<T> build() {
            FormDefinition<T> definition = new FormDefinition<>(reader, writer);
            for (FormField<T> field : fields) {
                definition.addField(field);
            }
            return definition;
        }
    }

}
