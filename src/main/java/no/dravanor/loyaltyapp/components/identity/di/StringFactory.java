/*
 * Produces a String by passing the LoginConfig from its provider to
 * IdentityCoreModule.buildSchemaUrl and rejecting a null result. Because its type is
 * Factory<String>, it can serve wherever a plain Provider<String> is needed, such as the URL
 * argument of SchemaTranslatorApiFactory.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;

public final class StringFactory implements Factory<String> {

    private final IdentityCoreModule module;
    private final Provider<LoginConfig> loginConfigProvider;

    public StringFactory(
            IdentityCoreModule module,
            Provider<LoginConfig> loginConfigProvider) {
        assert module != null;
        this.module = module;
        assert loginConfigProvider != null;
        this.loginConfigProvider = loginConfigProvider;
    }

    @Override
    public String get() {
        return provideString();
    }

    public static Factory<String> create(
            IdentityCoreModule module,
            Provider<LoginConfig> loginConfigProvider) {
        return new StringFactory(module, loginConfigProvider);
    }

    public String provideString() {
        // Only null is rejected; any non-null string, whatever its content, is returned as is.
        return dagger.internal.Preconditions.checkNotNull(
                module.buildSchemaUrl(loginConfigProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
