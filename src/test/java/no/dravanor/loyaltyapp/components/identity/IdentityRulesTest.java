/*
 * Checks the rules that logging in rests on without any server: phone numbers read in a chosen
 * calling region, error bodies turned into field messages or duplicate flags, and e-mail checks.
 * Each test builds its own parser or validator, so no state passes between tests.
 */
package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorDetail;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;
import no.dravanor.loyaltyapp.components.identity.error_handler.FieldError;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;
import no.dravanor.loyaltyapp.components.identity.storage.DefaultErrorParser;
import no.dravanor.loyaltyapp.components.identity.storage.MsisdnErrorParser;
import no.dravanor.loyaltyapp.components.identity.validation.EmailValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that logging in rests on: phone numbers per country, the API's error bodies, addresses. */
@RunWith(RobolectricTestRunner.class)
public class IdentityRulesTest {
    /**
     * One parser serves every test. The same number is read differently depending on the calling
     * code that is passed with it.
     */
    private final PhoneNumberParser parser = MsisdnParser.create();

    @Test
    public void phoneNumbersAreReadInTheChosenCountry() {
        // The calling code is put in front without a plus: "91234567" read under "47" becomes
        // "4791234567".
        assertEquals("4791234567", parser.parseNumberWithRegion("91234567", "47").getId());
        // The leading trunk zero is dropped before the code is joined: "0701234567" read under
        // "46" gives "46701234567".
        assertEquals("46701234567", parser.parseNumberWithRegion("0701234567", "46").getId());
        // A number that is not valid in the chosen region gives null rather than throwing.
        assertNull("a Norwegian mobile is no Swedish number", parser.parseNumberWithRegion("91234567", "46"));
        // Too few digits gives null, the same case that LoginTest.invalidNumberShowsItsError
        // drives through the screen.
        assertNull(parser.parseNumberWithRegion("12", "47"));
        // The padded calling code carries blanks, so it is trimmed before it is compared.
        assertEquals("47", parser.getDefaultPattern().getCountry().getPaddedCallingCode().trim());
    }

    @Test
    public void validationErrorsBecomeFieldMessagesButInterestsAreLeftOut() {
        // There are two property errors: "invalid_email" on email and "additional_elements" on
        // interests.
        String body = "{\"errors\":{\"properties\":{\"email\":[{\"property\":\"email\",\"error\":\"invalid_email\"}],"
                + "\"interests\":[{\"property\":\"interests\",\"error\":\"additional_elements\"}]}}}";
        Set<ErrorDetail> errors = new DefaultErrorParser().parseErrors(body);
        Set<ErrorDetail> expected = new HashSet<>();
        expected.add(new ErrorDetail("email", "invalid_email"));
        // The expected set holds only the email detail, so the parser itself drops the interests
        // entry before any handler sees it.
        assertEquals(expected, errors);
        // The handler maps each detail to a string resource and a display type. With one detail
        // left, index 0 is the email error.
        List<FieldError> shown = new ErrorHandler().toFieldErrors(errors);
        assertEquals(AppResources.Strings.property_error_invalid_email, shown.get(0).messageRes);
        assertEquals(FieldError.DisplayType.FIELD_ERROR, shown.get(0).displayType);
    }

    @Test
    public void duplicatesAreReadPerChannel() {
        // The body names no property, only the channel key "email" and an error_type.
        String duplicatedEmail = "{\"errors\":{\"email\":[{\"error_type\":\"duplicated_member\"}]}}";
        assertTrue(new DefaultErrorParser().hasEmailDuplicate(duplicatedEmail));
        // The same body gives no phone duplicate, so each check reads only its own channel key.
        assertFalse(new DefaultErrorParser().hasMsisdnDuplicate(duplicatedEmail));
        assertTrue(new MsisdnErrorParser().hasMsisdnDuplicate("{\"errors\":{\"msisdn\":[{\"error_type\":\"duplicated_member\"}]}}"));
        // An empty body gives false rather than an exception.
        assertFalse(new MsisdnErrorParser().hasMsisdnDuplicate(""));
    }

    @Test
    public void addressesAndMemberNotFoundReplies() {
        EmailValidator validator = new EmailValidator();
        assertTrue(validator.isValid("anna@example.com"));
        assertFalse(validator.isValid("anna@"));
        // A member_not_found error under the email key counts as the not-found reply.
        assertTrue(validator.isMemberNotFoundBody("{\"errors\":{\"email\":[{\"error_type\":\"member_not_found\"}]}}"));
        // A body with no "errors" object, such as an unknown endpoint's message, is not taken as
        // not-found.
        assertFalse(validator.isMemberNotFoundBody("{\"message\":\"No endpoint\"}"));
    }
}
