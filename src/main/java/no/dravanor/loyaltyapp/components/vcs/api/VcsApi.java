/*
 * Retrofit endpoint that asks the server about updates for a given app version and returns the
 * full HTTP response wrapped in an RxJava Observable.
 */
package no.dravanor.loyaltyapp.components.vcs.api;

import no.dravanor.loyaltyapp.components.vcs.api.rro.VcsRRO;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import rx.Observable;

public interface VcsApi {

  String X_API_KEY = "X-Api-Key";
  String X_LANGUAGE = "X-Language";
  String PRODUCT_HEADER = "X-Product-Name: android";

  @Headers(PRODUCT_HEADER)
  @GET("mobile/app-version/android/{version}")
  Observable<Response<VcsRRO>> checkUpdate(
      @Header(X_API_KEY) String apiKey,
      @Header(X_LANGUAGE) String language,
      @Path("version") String version
  );

}
