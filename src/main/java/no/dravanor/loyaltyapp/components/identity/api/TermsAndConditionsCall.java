/*
 * Builds the terms and conditions request when call() runs, using the API and schema code from the
 * SchemaTranslationsService it holds.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import java.util.Locale;

import rx.functions.Func0;

final class TermsAndConditionsCall implements Func0 {
    private final SchemaTranslationsService service;

    private TermsAndConditionsCall(SchemaTranslationsService service) {
        this.service = service;
    }

    public static Func0 create(SchemaTranslationsService service) {
        return new TermsAndConditionsCall(service);
    }

    @Override
    public Object call() {
        // The language comes from the default locale at call time, so the terms are fetched in the
        // language current when the Observable runs; for example, an English locale sends "en".
        return service.schemaTranslatorApi.getTermsAndConditions(
                service.schemaCode,
                Locale.getDefault().getLanguage()
        );
    }
}
