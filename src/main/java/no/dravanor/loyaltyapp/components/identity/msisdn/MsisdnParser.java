/*
 * Turns a raw phone number string into AccountDetails by trying it against each configured
 * CountryPattern with libphonenumber. The builder collects rules in a set, makes the first added
 * rule the default, then copies them into the parser sorted; build must run before any parse call,
 * since an unbuilt parser has no rules. parseCandidates yields each valid per-rule reading, and
 * the two parse entry points pick one candidate from that list; the null-returning variants wrap
 * the throwing ones.
 */
package no.dravanor.loyaltyapp.components.identity.msisdn;

import android.util.Log;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;

/**
 * Parses MSISDN phone numbers against a set of country patterns.
 */
public final class MsisdnParser implements PhoneNumberParser {

  private final PhoneNumberUtil phoneUtil;
  private final List<CountryPattern> rules = new ArrayList<>();
  /**
   * Set by the builder to the first rule passed to addRule; later rules never replace it.
   */
  private CountryPattern defaultRule;

  private MsisdnParser() {
    phoneUtil = PhoneNumberUtil.getInstance();
  }

  /**
   * The rule applies only when the whole code of the parsed number matches its regex, since
   * matches() checks the full string rather than a substring.
   */
  private boolean matchesRule(AccountDetails pn, CountryPattern pattern) {
    return pattern.getPattern().matcher(pn.getCode()).matches();
  }

  /**
   * Parses the same input once per rule, using that rule's region as the default region, so a
   * number without a leading plus is read as local to each country in turn; the result follows
   * rule order and may be empty.
   */
  private List<AccountDetails> parseCandidates(String phoneNumber) {
    List<AccountDetails> candidates = new ArrayList<>(rules.size());
    for (CountryPattern cp : rules) {
      try {
        final MsisdnPhoneNumberWrapper pn = new MsisdnPhoneNumberWrapper(phoneUtil.parse(phoneNumber, cp.getCountry().getRegion()));
        // A result is kept only when isValidNumber accepts it and its code matches this rule's own
        // pattern.
        if (phoneUtil.isValidNumber(pn) && matchesRule(pn, cp)) {
          candidates.add(pn);
        }
      } catch (NumberParseException e) {
        // A parse failure for one region is logged and skipped so the remaining rules still get
        // tried.
        Log.e("MsisdnParser", "Number cannot be parsed: " + e.toString());
      }
    }
    return candidates;
  }

  /**
   * @return a new {@link MsisdnParserBuilder}.
   */
  public static MsisdnParserBuilder builder() {
    return new MsisdnParserBuilder();
  }

  /**
   * @return an instance with the default rules.
   */
  public static PhoneNumberParser create() {
    return builder().withDefaultRules().build();
  }

  @Override
  public List<CountryPattern> getPatterns() {
    // Returns the parser's own list, so changes made by a caller show up in later parses.
    return rules;
  }

  @Override
  public AccountDetails parseNumber(String number) {
    try {
      return parseOrThrow(number);
    }
    catch(AmbiguousCountryError| InvalidNumberError e) {
      return null;
    }
  }

  @Override
  public AccountDetails parseNumberWithRegion(String number, String region) {
    try {
      return parseInRegionOrThrow(number, region);
    }
    catch(AmbiguousCountryError| InvalidNumberError e) {
      return null;
    }
  }

  public AccountDetails parseOrThrow(String phoneNumber)
      throws AmbiguousCountryError, InvalidNumberError {
    List<AccountDetails> candidates = parseCandidates(phoneNumber);
    // An empty list means no rule produced a valid number whose code matches that rule's pattern.
    if (candidates.size() <= 0) {
      Log.e("MsisdnParser", "invalid number: " + phoneNumber);
      throw new InvalidNumberError("Invalid number: " + phoneNumber);
    }
    try {
      // Re-parses the input with a leading plus and no region, so its first digits are read as an
      // international calling code; that code, as a decimal string, selects the candidate whose
      // getName() equals it. Example: input starting with 47 becomes "+47…", giving code 47 and
      // the string "47".
      String countryCode = String.valueOf(PhoneNumberUtil.getInstance().parse("+" + phoneNumber, "").getCountryCode());
      for (AccountDetails candidate : candidates) {
        if (candidate.getName().equals(countryCode))
          return candidate;
      }
      // Reached when candidates exist but none carries the calling code found in the input.
      throw new InvalidNumberError("Invalid number: " + phoneNumber);
    } catch (NumberParseException e) {
      e.printStackTrace();
      throw new InvalidNumberError("Invalid number: " + phoneNumber);
    }
  }

  /**
   * Like parseOrThrow, but the caller supplies the string compared against each candidate's
   * getName() instead of deriving it from the input.
   */
  public AccountDetails parseInRegionOrThrow(String phoneNumber, String countryCode)
      throws AmbiguousCountryError, InvalidNumberError {
    List<AccountDetails> candidates = parseCandidates(phoneNumber);
    if (candidates.size() <= 0) {
      Log.e("MsisdnParser", "invalid number: " + phoneNumber);
      throw new InvalidNumberError("Invalid number: " + phoneNumber);
    }
    try {
      for (AccountDetails candidate : candidates) {
        if (candidate.getName().equals(countryCode))
          return candidate;
      }
      throw new InvalidNumberError("Invalid number: " + phoneNumber);
    } catch (InvalidNumberError e) {
      e.printStackTrace();
      throw new InvalidNumberError("Invalid number: " + phoneNumber);
    }
  }

  @Override
  public CountryPattern getDefaultPattern() {
    return defaultRule;
  }

  /**
   * Builder for a Msisdn parser.
   */
  public static class MsisdnParserBuilder {

    private final MsisdnParser parser;
    /**
     * A set, so adding the same pattern twice keeps one copy.
     */
    private final Set<CountryPattern> rules = new HashSet<>();

    private MsisdnParserBuilder() {
      parser = new MsisdnParser();
    }

    private void validate() {
      // These checks run only when Java assertions are enabled; otherwise build returns whatever
      // was configured.
      assert (parser.rules.size() > 0);
      assert (parser.defaultRule != null);
    }

    /**
     * Adds the default rules.
     *
     * @return builder instance for method chaining.
     */
    public MsisdnParserBuilder withDefaultRules() {
      // Adds NO first, so NO becomes the default rule unless a rule was added earlier.
      return addRule(CountryPattern.NO)
          .addRule(CountryPattern.SE);
    }

    /**
     * Add a rule.
     *
     * @param forCountry A given Country (prefix) to be used
     * @return The {@link MsisdnParserBuilder} instance for method chaining.
     * @see CountryPattern
     */
    public MsisdnParserBuilder addRule(CountryPattern forCountry) {
      if (parser.defaultRule == null) {
        parser.defaultRule = forCountry;
      }
      rules.add(forCountry);
      return this;
    }

    /**
     * Build the {@link PhoneNumberParser} instance.
     *
     * @return A new {@link PhoneNumberParser} instance.
     */
    public PhoneNumberParser build() {
      parser.rules.addAll(rules);
      // Uses CountryPattern's natural ordering, which fixes the order parseCandidates tries
      // regions regardless of set iteration order.
      Collections.sort(parser.rules);
      validate();
      return parser;
    }

  }

}
