/*
 * Holds the schema in a single field: trackSchema overwrites it and getCachedSchema returns it as
 * stored, with no check or copy.
 */
package no.dravanor.loyaltyapp.components.identity.validation;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

/**
 * In memory, for the life of the process; null until the first load.
 */
public class DateValidatorImpl implements DateValidator {
    private MemberSchemaRRO schema;

    @Override
    public void trackSchema(MemberSchemaRRO schema) {
        // Passing null empties the cache again.
        this.schema = schema;
    }

    @Override
    public MemberSchemaRRO getCachedSchema() {
        return schema;
    }
}
