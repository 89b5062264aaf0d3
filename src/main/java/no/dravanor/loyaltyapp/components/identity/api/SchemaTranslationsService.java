/*
 * Fetches two kinds of schema text, the general translations and the terms and conditions, for one
 * fixed schema code. Each fetch method wraps a new call object in withDataSourceAvailabilityCheck,
 * inherited from NetworkCachedRepository, and returns the Observable it produces. The two call
 * classes read schemaTranslatorApi and schemaCode directly, so these fields must stay visible
 * within the package.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.api.rro.CommunityTermsTranslationsRRO;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.networking2.NetworkCachedRepository;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

public class SchemaTranslationsService extends NetworkCachedRepository {
    final SchemaTranslatorApi schemaTranslatorApi;
    final String schemaCode;

    public SchemaTranslationsService(NetworkAvailabilityChecker networkAvailabilityChecker, SchemaTranslatorApi schemaTranslatorApi, String schemaCode) {
        super(networkAvailabilityChecker);
        this.schemaTranslatorApi = schemaTranslatorApi;
        this.schemaCode = schemaCode;
    }

    public Observable<Response<ResponseBody>> fetchSchemaTranslations() {
        // A new call object is built for each fetch. Because that call reads the default locale
        // only when it is invoked, the request uses whatever language is current at that time.
        return withDataSourceAvailabilityCheck(
                SchemaTranslationsCall.create(this)
        );
    }

    public Observable<Response<CommunityTermsTranslationsRRO>> fetchTermsAndConditions() {
        return withDataSourceAvailabilityCheck(
                TermsAndConditionsCall.create(this)
        );
    }
}
