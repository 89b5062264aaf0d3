package no.dravanor.loyaltyapp.components.identity.msisdn;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;

/**
 * Turns user input into AccountDetails. Region codes take the two-letter form that
 * Country.getRegion() returns, such as "NO".
 */
public interface PhoneNumberParser {

    /**
     * @param stringNumber phone number to parse
     * @return account details for the parsed number
     */
    AccountDetails parseNumber(String stringNumber);

    /**
     * @param stringNumber phone number to parse
     * @param currentRegionCode region code of the selected country
     * @return account details for the parsed number
     */
    AccountDetails parseNumberWithRegion(String stringNumber, String currentRegionCode);

    /**
     * @return the default country pattern
     */
    CountryPattern getDefaultPattern();

    /**
     * @return all available patterns
     */
    List<CountryPattern> getPatterns();
}
