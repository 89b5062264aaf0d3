/*
 * Runs the version-check call through the base repository's network availability check, and fills
 * the request's key, language and version from the injected config on each call.
 */
package no.dravanor.loyaltyapp.components.vcs.api;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.networking2.NetworkCachedRepository;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.vcs.api.rro.VcsRRO;

import retrofit2.Response;

import rx.Observable;

public class VcsManager extends NetworkCachedRepository {

  private VcsApi api;
  private VcsConfig config;

  public VcsManager(
      NetworkAvailabilityChecker networkChecker,
      VcsApi api,
      VcsConfig config
  ) {
    super(networkChecker);
    this.api = api;
    this.config = config;
  }

  public Observable<Response<VcsRRO>> checkUpdate() {
    // The request is passed as a lambda, so when it is built is left to
    // withDataSourceAvailabilityCheck; Locale.getLanguage() sends only the language code, e.g.
    // "en" for en_US.
    return withDataSourceAvailabilityCheck(() -> api.checkUpdate(
        config.getApiKey(),
        config.getLocale().getLanguage(),
        config.getVersion()
    ));
  }
}
