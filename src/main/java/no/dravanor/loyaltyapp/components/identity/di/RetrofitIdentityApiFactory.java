/*
 * Builds the IdentityApi for injection: on each get() the HTTP client, the base URL string, the
 * Gson instance and the LoginConfig are pulled from their providers and passed to
 * IdentityCoreModule.createIdentityApi. provideIdentityApi holds that logic and get() forwards to
 * it. Unlike the registration factories, this one is typed Factory<IdentityApi>, so get() needs no
 * cast.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import okhttp3.OkHttpClient;

/**
 * Builds the IdentityApi from an HTTP client, a base URL, Gson and LoginConfig. The base URL is a
 * bare String, so whatever String provider is passed in is used as the URL without any check.
 */
public final class RetrofitIdentityApiFactory implements Factory<IdentityApi> {
  private final IdentityCoreModule module;

  private final Provider<OkHttpClient> httpClient;

  private final Provider<String> baseUrl;

  private final Provider<Gson> gson;

  /**
   * The field is named environment but holds the LoginConfig provider, and its value is the
   * module's fourth argument.
   */
  private final Provider<LoginConfig> environment;

  public RetrofitIdentityApiFactory(
      IdentityCoreModule module,
      Provider<OkHttpClient> httpClient,
      Provider<String> baseUrl,
      Provider<Gson> gson,
      Provider<LoginConfig> environment) {
    // As in the other factories, these asserts check only with assertions enabled; otherwise a
    // null provider is kept and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert httpClient != null;
    this.httpClient = httpClient;
    assert baseUrl != null;
    this.baseUrl = baseUrl;
    assert gson != null;
    this.gson = gson;
    assert environment != null;
    this.environment = environment;
  }

  @Override
  public IdentityApi get() {
    return provideIdentityApi();
  }

  public static Factory<IdentityApi> create(
      IdentityCoreModule module,
      Provider<OkHttpClient> httpClient,
      Provider<String> baseUrl,
      Provider<Gson> gson,
      Provider<LoginConfig> environment) {
    return new RetrofitIdentityApiFactory(module, httpClient, baseUrl, gson, environment);
  }

  public IdentityApi provideIdentityApi() {
    // Resolved in argument order: httpClient, baseUrl, gson, environment. The module receives each
    // value as the provider returns it.
    IdentityApi provided =
        module.createIdentityApi(httpClient.get(), baseUrl.get(), gson.get(), environment.get());
    // Only null fails this check; an IdentityApi the module returns is passed on unchanged.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
