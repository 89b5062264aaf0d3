/*
 * Assembles the MagicLinkContract for Dagger from an IdentityClient and an EventBus, both taken
 * from their providers at the moment get() is called. provideLoginHandler passes them to
 * IdentityCoreModule.createMagicLinkContract and returns the result only if it is non-null. No
 * handler is cached, so each get() yields whatever the module returns for that call.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import org.greenrobot.eventbus.EventBus;

public final class LoginHandlerFactory implements Factory<MagicLinkContract> {
  private final IdentityCoreModule module;

  private final Provider<IdentityClient> api;

  private final Provider<EventBus> eventBus;

  public LoginHandlerFactory(
      IdentityCoreModule module, Provider<IdentityClient> api, Provider<EventBus> eventBus) {
    assert module != null;
    this.module = module;
    assert api != null;
    this.api = api;
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  @Override
  public MagicLinkContract get() {
    return provideLoginHandler();
  }

  public static Factory<MagicLinkContract> create(
      IdentityCoreModule module, Provider<IdentityClient> api, Provider<EventBus> eventBus) {
    return new LoginHandlerFactory(module, api, eventBus);
  }

  public MagicLinkContract provideLoginHandler() {
    // api is resolved before eventBus, and if either provider throws, the module is never called.
    MagicLinkContract provided = module.createMagicLinkContract(api.get(), eventBus.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
