/*
 * Inspects an error string for email or MSISDN duplicates and extracts a set of ErrorDetail
 * values.
 */
package no.dravanor.loyaltyapp.components.identity.storage;

import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorDetail;

public interface ErrorParser {
   boolean hasEmailDuplicate(String errors);
   boolean hasMsisdnDuplicate(String error);
   Set<ErrorDetail> parseErrors(String errors);
}
