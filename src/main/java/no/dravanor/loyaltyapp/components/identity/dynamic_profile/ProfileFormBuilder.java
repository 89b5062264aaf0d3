/*
 * Turns a member schema into a profile form by feeding field factories into the wrapped identity
 * ProfileFormBuilder. buildForm first passes the wrapped builder's preset fields. Next comes one
 * field per schema property, taken in the schema's item order when it has one and otherwise in
 * property-map order, skipping keys from the wrapped builder's getKeys. The terms field and one
 * field per consent follow, and it returns the wrapped builder's result. Required keys go through
 * addFieldFactory and the rest through setFieldFactory. The schema is stored in a field because
 * isRequired reads it, so a build call must set it first.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.FormItemsOrder;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperties;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperty;

import org.json.JSONException;

public class ProfileFormBuilder {
    private final no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder builder;
    private final ProfileFieldBuilder fieldFactory;
    /**
     * Replaced in the constructor by the wrapped builder's key list, which may be null; both
     * property loops check for null before using it.
     */
    private List<String> skippedKeys = new ArrayList<>();
    private MemberSchemaRRO memberSchema;

    public ProfileFormBuilder(no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder builder, ProfileFieldBuilder fieldFactory) {
        this.builder = builder;
        this.fieldFactory = fieldFactory;
        skippedKeys = builder.getKeys();
    }

    private void applyConsents(LinkedHashMap<String, Object> cons) {
        // A schema without consents adds nothing; only each consent's key is used, and its value
        // is ignored.
        if (cons == null) return;
        for (Map.Entry<String, Object> consent : cons.entrySet()) {
            no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FieldFactory field = fieldFactory.buildConsentField(consent.getKey());
            // A null factory means the field builder has no field for that key, and the key is
            // dropped.
            if (field != null) {
                builder.addFieldFactory(field);
            }
        }
    }

    private void applyProperties(ProfileProperties properties) {
        for (Map.Entry<String, ProfileProperty> property : properties.getProperties().entrySet()) {
            if (skippedKeys != null && skippedKeys.contains(property.getKey())) {
                continue;
            }
            no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FieldFactory field = fieldFactory.createField(property.getKey(), property.getValue());
            if (field != null) {
                if (isRequired(property.getKey(), property.getValue()))
                    builder.addFieldFactory(field);
                else
                    builder.setFieldFactory(field);
            }
        }
    }

    private void applyItemsOrder(ProfileProperties properties, FormItemsOrder formItemsOrder) {
        // Android-specific order takes precedence over the default one
        for (String key : formItemsOrder.androidValues != null ? formItemsOrder.androidValues : formItemsOrder.defaultValues) {
            // Keys come only from the order list, so properties the schema defines but the list
            // omits get no field.
            ProfileProperty property = properties.get(key);
            if (skippedKeys != null && skippedKeys.contains(key))
                continue;
            no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FieldFactory field = fieldFactory.createField(key, property);
            if (field != null) {
                if (isRequired(key, property))
                    builder.addFieldFactory(field);
                else
                    builder.setFieldFactory(field);
            }
        }
    }

    private boolean isRequired(String key, ProfileProperty property) {
        // Required status comes only from the schema's required key list, using the schema stored
        // by the latest build call.
        return memberSchema.getRequired().contains(key);
    }


    private void addSubmit() {
        no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FieldFactory field = fieldFactory.buildTerms();
        builder.setFieldFactory(field);
    }

    private void addPresetItems() {
        // Fields the wrapped builder already holds go to addFieldFactory before any schema-derived
        // field.
        if (builder.fields != null && !builder.fields.isEmpty()) {
            for (no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FieldFactory field : builder.fields) {
                builder.addFieldFactory(field);
            }
        }
    }


    public FormDefinition<ProfilePersonalDetails> buildForm(MemberSchemaRRO rro) throws IOException, JSONException {
        memberSchema = rro;
        ProfileProperties properties = rro.getProfileProperties();
        LinkedHashMap<String, Object> cons = rro.getConsents();
        FormItemsOrder formItemsOrder = rro.getItemsOrder();

        addPresetItems();
        if (formItemsOrder != null) {
            applyItemsOrder(properties, formItemsOrder);
        } else {
            applyProperties(properties);
        }

        // Terms are added after every property field and before the consents, through
        // setFieldFactory.
        addSubmit();
        applyConsents(cons);


        return builder.getResult();
    }

    public void clear() {
        // Clearing is fully delegated to the wrapped builder's execute.
        this.builder.execute();
    }

    public FormDefinition<ProfilePersonalDetails> buildConsentsOnly(MemberSchemaRRO rro) throws IOException, JSONException {
        // Skips presets, properties and terms, so only consent fields reach the wrapped builder
        // before its result is returned.
        memberSchema = rro;
        applyConsents(rro.getConsents());

        return builder.getResult();
    }

}
