/*
 * Declares two Retrofit GET endpoints for translated texts, each authorized by an X-Readonly-Token
 * header and narrowed by a language query parameter. Schema translations come back as a raw
 * ResponseBody left unparsed. Terms translations are converted into CommunityTermsTranslationsRRO.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.api.rro.CommunityTermsTranslationsRRO;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.Observable;

public interface SchemaTranslatorApi {

    @GET("translations")
    Observable<Response<ResponseBody>>  getSchemaTranslations(
            @Header("X-Readonly-Token") String token,
            @Query("language") String preferredLanguage
    );

    @GET("terms_translations")
    Observable<Response<CommunityTermsTranslationsRRO>> getTermsAndConditions(
            @Header("X-Readonly-Token") String token,
            @Query("language") String language);
}
