package no.dravanor.loyaltyapp.components.identity.msisdn;

import com.google.i18n.phonenumbers.Phonenumber;

import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;

/**
 * Exposes a parsed PhoneNumber as AccountDetails.
 */
class MsisdnPhoneNumberWrapper extends Phonenumber.PhoneNumber implements AccountDetails {
    public MsisdnPhoneNumberWrapper(Phonenumber.PhoneNumber phoneNumber) {
        a(phoneNumber);
    }

    /**
     * Plain concatenation of the two digit strings, with no plus sign or separator.
     */
    @Override public String getFullNumber() {
        return getCallingCode().concat(getCode());
    }

    /**
     * Digits only, with no leading plus sign.
     */
    @Override public String getCallingCode() {
        return String.valueOf(p_());
    }

    @Override public String getCode() {
        return String.valueOf(d());
    }
}
