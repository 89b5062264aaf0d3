/*
 * trackSchema replaces whatever schema was held, and getCachedSchema returns the latest one
 * stored.
 */
package no.dravanor.loyaltyapp.components.identity.validation;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

/**
 * Keeps the member schema that registration last loaded, so that the form can be rebuilt
 * without loading it again.
 */
public interface DateValidator {
    void trackSchema(MemberSchemaRRO schema);

    MemberSchemaRRO getCachedSchema();
}
