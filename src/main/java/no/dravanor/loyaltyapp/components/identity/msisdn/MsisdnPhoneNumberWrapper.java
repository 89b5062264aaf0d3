/*
 * Copies a libphonenumber PhoneNumber into a subclass so it can serve as AccountDetails. The name
 * is the country code, the code is the national number, and the id joins the two.
 */
package no.dravanor.loyaltyapp.components.identity.msisdn;

import com.google.i18n.phonenumbers.Phonenumber;

import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;

/**
 * Exposes a parsed PhoneNumber as AccountDetails.
 */
class MsisdnPhoneNumberWrapper extends Phonenumber.PhoneNumber implements AccountDetails {
    public MsisdnPhoneNumberWrapper(Phonenumber.PhoneNumber phoneNumber) {
        // mergeFrom copies the parsed fields into this new instance.
        mergeFrom(phoneNumber);
    }

    @Override public String getId() {
        // The country code comes first, then the national number. For example, 47 and 91234567
        // give "4791234567". Leading zeros of the national number are lost because it is a long.
        return getName().concat(getCode());
    }

    @Override public String getName() {
        return String.valueOf(getCountryCode());
    }

    @Override public String getCode() {
        return String.valueOf(getNationalNumber());
    }
}
