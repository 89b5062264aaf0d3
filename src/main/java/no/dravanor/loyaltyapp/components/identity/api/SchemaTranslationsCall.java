/*
 * Builds the schema translations request when call() runs, taking the API and schema code from the
 * SchemaTranslationsService it holds.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import java.util.Locale;

import rx.functions.Func0;

final class SchemaTranslationsCall implements Func0 {
    private final SchemaTranslationsService service;

    private SchemaTranslationsCall(SchemaTranslationsService service) {
        this.service = service;
    }

    public static Func0 create(SchemaTranslationsService service) {
        return new SchemaTranslationsCall(service);
    }

    @Override
    public Object call() {
        // The language is read from the default locale on each call(), not at creation, so a
        // locale change before the call is picked up; for example, an English default locale sends
        // "en".
        return service.schemaTranslatorApi.getSchemaTranslations(
                service.schemaCode,
                Locale.getDefault().getLanguage()
        );
    }
}
