/*
 * Hands out the PhoneNumberParser that AppModule.provideMsisdnParser builds. It calls the module
 * again on every get and fails at once if the module returns null.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;

/**
 * Supplies the phone number parser.
 */
public final class MsisdnFactory implements Factory<PhoneNumberParser> {
    private final AppModule module;

    public MsisdnFactory(AppModule module) {
        // The assert only runs when Java assertions are enabled; otherwise a null module shows up
        // later as a NullPointerException in get.
        assert module != null;
        this.module = module;
    }

    public static Factory<PhoneNumberParser> create(AppModule module) {
        return new MsisdnFactory(module);
    }

    @Override
    public PhoneNumberParser get() {
        return Preconditions.checkNotNull(this.module.provideMsisdnParser(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
