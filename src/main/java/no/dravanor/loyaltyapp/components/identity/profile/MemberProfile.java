/*
 * Immutable pairing of a member schema and a user record, both held in public final fields that
 * the constructor sets once.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

public class MemberProfile {
    public final MemberSchemaRRO memberSchema;
    public final UserRRO user;

    public MemberProfile(MemberSchemaRRO memberSchema, UserRRO user) {
        this.memberSchema = memberSchema;
        this.user = user;
    }
}
